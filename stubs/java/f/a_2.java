// Stand-in for f.a_2, an obfuscated helper outside this code: c() gives its one instance,
// d(context, packageName) says whether that package is installed.
package f;

import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 c() {
        return INSTANCE;
    }

    public boolean d(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
