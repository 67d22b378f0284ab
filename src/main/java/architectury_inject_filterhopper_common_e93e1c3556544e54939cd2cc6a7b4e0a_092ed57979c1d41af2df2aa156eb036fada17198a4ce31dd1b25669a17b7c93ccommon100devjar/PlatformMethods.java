/*
 * Reports the platform target as the fixed string "fabric", with no runtime detection.
 */
package architectury_inject_filterhopper_common_e93e1c3556544e54939cd2cc6a7b4e0a_092ed57979c1d41af2df2aa156eb036fada17198a4ce31dd1b25669a17b7c93ccommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
