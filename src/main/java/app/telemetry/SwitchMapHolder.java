/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements.
 * valueTypeSwitchMap tags three protobuf JavaType constants, and fieldSwitchMap tags three fixed
 * HashCombiner ordinal slots. Unlisted slots stay 0. Each assignment catches NoSuchFieldError, so
 * a missing enum constant leaves its slot at 0 instead of failing class loading.
 */
package app.telemetry;

import com.google.protobuf.JavaType;

import hashing.HashCombiner;

public final class SwitchMapHolder {
    public static final int[] valueTypeSwitchMap = new int[JavaType.values().length];
    public static final int[] fieldSwitchMap;

    static {
        try {
            valueTypeSwitchMap[JavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            valueTypeSwitchMap[JavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            valueTypeSwitchMap[JavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        fieldSwitchMap = new int[HashCombiner.values().length];
        try {
            fieldSwitchMap[3] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            fieldSwitchMap[1] = 2;
        } catch (NoSuchFieldError e5) {
        }
        try {
            fieldSwitchMap[0] = 3;
        } catch (NoSuchFieldError e6) {
        }
    }
}
