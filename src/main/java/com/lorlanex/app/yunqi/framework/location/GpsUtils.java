/*
 * Static conversions between the BD-09, GCJ-02 and WGS-84 coordinate systems. bd09_wgs84 chains
 * two steps: bd09_gcj02 undoes the BD-09 shift and rotation, then gcj02_wgs84_1 subtracts the
 * offset that transform computes. That inverse evaluates the offset at the GCJ-02 point itself
 * rather than at the unknown WGS-84 point, so it is a single-step approximation, not an iteration.
 * Points outside a rough latitude and longitude box come back unchanged.
 */
package com.lorlanex.app.yunqi.framework.location;

public class GpsUtils {

    private static double pi = 3.14159265358979324;
    private static double axis = 6378245.0;
    private static double ee = 0.00669342162296594323;
    /**
     * Pi scaled by 3000/180; it serves as the angular factor inside the BD-09 sinusoidal
     * correction terms.
     */
    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度地图坐标系 转 WGS_84 地图坐标系
     *
     * @param lat
     * @param lng
     * @return
     */
    public static double[] bd09_wgs84(double lat, double lng) {
        double result[] = bd09_gcj02(lat, lng);
        return gcj02_wgs84_1(result[0], result[1]);
    }

    /**
     * 百度地图坐标系 转 国测局地图坐标系
     *
     * @param lat
     * @param lng
     * @return
     */
    public static double[] bd09_gcj02(double lat, double lng) {
        // Removes the fixed BD-09 shift first, then corrects the radius z and the angle theta with
        // small sine and cosine terms, and rebuilds the point from polar form.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double result[] = new double[2];
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        // Index 0 is latitude from the sine and index 1 is longitude from the cosine, matching the
        // lat, lng argument order.
        result[0] = z * Math.sin(theta);
        result[1] = z * Math.cos(theta);
        return result;
    }

    /**
     * GCJ-02坐标转换成WGS-84坐标
     *
     * @param lat
     * @param lon
     * @return
     */
    public static double[] gcj02_wgs84_1(double lat, double lon) {
        double[] latlon = new double[2];
        // Outside the box no GCJ-02 offset is applied, so the input values are copied into the
        // result as they are.
        if (outOfChina(lat, lon)) {
            latlon[0] = lat;
            latlon[1] = lon;
            return latlon;
        }
        double deltaD[] = transform(lat, lon);
        latlon[0] = lat - deltaD[0];
        latlon[1] = lon - deltaD[1];
        return latlon;
    }

    /**
     * 检验坐标是否在中国
     *
     * @param lat
     * @param lon
     * @return
     */
    public static boolean outOfChina(double lat, double lon) {
        // A coarse rectangle only; for example, longitude 150 fails the first test and returns
        // true, while any point inside both ranges counts as inside.
        if (lon < 72.004 || lon > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }

    /**
     * 地球坐标系(WGS-84)到火星坐标系(GCJ-02)的转换算法
     *
     * @param lat
     * @param lng
     * @return
     */
    public static double[] transform(double lat, double lng) {
        double result[] = new double[2];
        // Both offsets are polynomial-plus-sine functions of the distance from the reference point
        // at longitude 105 and latitude 35.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLon = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the offsets into degrees: latitude divides by the meridian radius of curvature,
        // and longitude by axis·cos(lat)/sqrt(magic), the radius of the parallel.
        dLat = (dLat * 180.0) / ((axis * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (axis / sqrtMagic * Math.cos(radLat) * pi);
        result[0] = dLat;
        result[1] = dLon;
        return result;
    }

    /**
     * 纬度转换算法
     *
     * @param x
     * @param y
     * @return
     */
    public static double transformLat(double x, double y) {
        // x is the longitude offset and y the latitude offset from the reference point; the value
        // is unscaled until transform converts it to degrees.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 经度转换算法
     *
     * @param x
     * @param y
     * @return
     */
    public static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }
}
