/*
 * Static plane-geometry helpers: the Euclidean distance between two points, and a point placed
 * along the line through two points, which uses that distance when it reorders them.
 */
package ralvavio.game.utils;

public class MyUntil {
    /**
     * Returns a point on the line through A and B, measured from B by s. With A (0,0), B (3,4) and
     * s 5, the result is (6,8), 5 beyond B. A positive s goes toward larger y, or larger x on a
     * horizontal line, so with A above B it goes toward A.
     */
    public static float[] ToaDoMotDiemTrenDuongThang(float xA, float yA, float xB, float yB, float s) {
        float x;
        float y;
        float[] a = new float[2];
        float r = s;
        // For a non-horizontal line, A is treated as the lower point. When A starts above B, the
        // points are swapped and the distance is rebased from the new B, giving r = s - AB.
        if (yA != yB) {
            if (yB < yA) {
                float TXA = xA;
                float TYA = yA;
                xA = xB;
                yA = yB;
                xB = TXA;
                yB = TYA;
                float AB = KhoanCachTuADenB(xA, yA, xB, yB);
                // All three branches give r = s - AB. With A (0,4), B (0,0) and s 1, the swap
                // makes AB 4 and r -3, and y = 4 - 3 = 1 gives (0,1), which is 1 from the original
                // B toward the original A.
                if (s < 0) {
                    r = -(-1 * s + AB);
                } else if (AB - s > 0) {
                    r = -(AB - s);
                } else if (AB - s < 0) {
                    r = (s - AB);
                } else {
                    // When s equals AB, the result lands exactly on the original A.
                    a[0] = xB;
                    a[1] = yB;
                    return a;
                }
            }
            // The sign test uses s, not r, and flips r, so both halves move from B by r along the
            // unit vector from A to B; the two x cases differ only in the sign of Ad.
            if (s < 0) {
                r = r * -1;
                if (xA == xB) {
                    x = xA;
                    y = yB - r;
                    a[0] = x;
                    a[1] = y;
                } else if (xA > xB) {
                    float Ad = xA - xB;
                    float Bd = yB - yA;
                    float Ab = (float) Math.sqrt(Ad * Ad + Bd * Bd);
                    x = xB + (r * Ad / Ab);
                    y = yB - (r * Bd / Ab);
                    a[0] = x;
                    a[1] = y;
                } else {
                    float Ad = xB - xA;
                    float Bd = yB - yA;
                    float Ab = (float) Math.sqrt(Ad * Ad + Bd * Bd);
                    x = xB - (r * Ad / Ab);
                    y = yB - (r * Bd / Ab);
                    a[0] = x;
                    a[1] = y;
                }
            } else {
                if (xA == xB) {
                    x = xA;
                    y = yB + r;
                    a[0] = x;
                    a[1] = y;
                } else if (xA > xB) {
                    float Ad = xA - xB;
                    float Bd = yB - yA;
                    float Ab = (float) Math.sqrt(Ad * Ad + Bd * Bd);
                    x = xB - (r * Ad / Ab);
                    y = yB + (r * Bd / Ab);
                    a[0] = x;
                    a[1] = y;
                } else {
                    float Ad = xB - xA;
                    float Bd = yB - yA;
                    float Ab = (float) Math.sqrt(Ad * Ad + Bd * Bd);
                    x = xB + (r * Ad / Ab);
                    y = yB + (r * Bd / Ab);
                    a[0] = x;
                    a[1] = y;
                }
            }
        } else {
            // On a horizontal line, or when A equals B, only x changes, moving by s from B.
            y = yA;
            x = xB + r;
            a[0] = x;
            a[1] = y;
        }

        return a;
    }

    public static float KhoanCachTuADenB(float x1, float y1, float x2, float y2) {
        float c;
        // This is the sum of squared differences; from (1,1) to (4,5) it gives 9 + 16 = 25, for a
        // distance of 5.
        float a = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
        try {
            c = (float) Math.sqrt(a);
        } catch (Exception e) {
            c = 0;
        }
        return c;
    }

}
