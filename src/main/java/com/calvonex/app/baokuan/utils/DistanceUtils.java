package com.calvonex.app.baokuan.utils;

/**
 * A distance in metres as text: "850m" below one kilometre, else "1.25km".
 */
public class DistanceUtils {

    public static String getDistance(double metres) {
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return ArithUtils.df(metres / 1000) + "km";
    }
}
