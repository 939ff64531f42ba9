/*
 * Collects small static helpers that share no state. They turn int codes for results, work states,
 * sources, set operations, device types and reset reasons into names, and offer shortcuts for
 * joining strings and building StringBuilders. Others build log entries, check arguments, and
 * adapt Bundle, Parcel, a request Builder and a consent JSON message. create forwards to
 * createWithValues.
 */
package app.appcompat;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;

import json.JsonUtils;
import diagnostics.Logger;
import db.Result;
import logging.LogBuilder;
import math.MathUtils;
import ad.container.AdMessage;
import ad.container.JsonStore;
import request.Builder;

public abstract class ComponentUtils {

    /**
     * Codes 1 to 4 map to names; any other value returns the four-letter text "null", not a null
     * reference, so the result can be joined into other strings without a null check.
     */
    public static String resultCodeName(int result) {
        if (result == 1) {
            return "OK";
        }
        if (result == 2) {
            return "TRANSIENT_ERROR";
        }
        if (result == 3) {
            return "FATAL_ERROR";
        }
        if (result != 4) {
            return "null";
        }
        return "INVALID_PAYLOAD";
    }

    /**
     * Same pattern as resultCodeName: 1 to 4 map to names and anything else gives the text "null";
     * e.g. 3 gives "QUEUED".
     */
    public static String workStateName(int state) {
        if (state == 1) {
            return "IDLE";
        }
        if (state == 2) {
            return "QUEUING";
        }
        if (state == 3) {
            return "QUEUED";
        }
        if (state != 4) {
            return "null";
        }
        return "RUNNING";
    }

    /**
     * Only 1 and 2 have names; 0 or any other value returns the string "null".
     */
    public static String sourceName(int source) {
        if (source == 1) {
            return "User";
        }
        if (source != 2) {
            return "null";
        }
        return "Server";
    }

    /**
     * Codes 1 to 5 map to set operation names; other codes give the string "null".
     */
    public static String operationName(int type) {
        if (type == 1) {
            return "MERGE";
        }
        if (type == 2) {
            return "ADD";
        }
        if (type == 3) {
            return "SUBTRACT";
        }
        if (type == 4) {
            return "INTERSECT";
        }
        if (type != 5) {
            return "null";
        }
        return "EXCLUDE_INTERSECTIONS";
    }

    /**
     * Unlike the lookups above, an unknown type does not become text: throw null raises a
     * NullPointerException, so callers must pass 1, 2 or 3.
     */
    public static String deviceTypeName(int type) {
        if (type == 1) {
            return "ctv";
        }
        if (type == 2) {
            return "mobile";
        }
        if (type == 3) {
            return "other";
        }
        throw null;
    }

    /**
     * Shifts the range down by one, as the nested conditional below traces: 1 gives 0, 2 gives 1,
     * and so on up to 5, which gives 4.
     */
    public static long indexToLong(int idx) {
        if (idx != 1) {
            // Only values 1 to 5 are mapped
            if (idx != 2 && idx != 3 && idx != 4 && idx != 5) {
                // throw null raises NullPointerException for 0, negatives and values above 5.
                throw null;
            }
            return idx != 2 ? idx != 3 ? idx != 4 ? 4L : 3L : 2L : 1L;
        }
        return 0L;
    }

    /**
     * Linear remap: subtract offset, multiply by scale, add base; e.g. value 5, offset 1, scale 2,
     * base 10 gives (5 - 1) * 2 + 10 = 18.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    public static int sumWithOffsets(int base, int offset1, int offset2, int offset3) {
        // The three offsets are added to whatever MathUtils.sizeOf returns for base, not to base
        // itself.
        return MathUtils.sizeOf(base) + offset1 + offset2 + offset3;
    }

    public static int lengthPlus(String s, int base) {
        // String.valueOf turns a null s into the text "null", so a null string counts as length 4
        // instead of throwing.
        return String.valueOf(s).length() + base;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Reads one strong binder and wraps it through the Stub's asInterface; the parcel is recycled
     * before returning, so the caller must not read from or reuse it afterwards.
     */
    public static com.google.android.gms.dynamic.IObjectWrapper readBinderWrapper(Parcel parcel) {
        Object asInterface = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return (com.google.android.gms.dynamic.IObjectWrapper) asInterface;
    }

    public static Result buildWith(ViewSource viewSource, Builder model) {
        // The builder is changed in place: the view source's value is copied in before build, so
        // the Result reflects that value.
        model.setValue(viewSource.getValue());
        return model.build();
    }

    public static String concatWithInt(String s, int value) {
        return new StringBuilder(s).append(value).toString();
    }

    public static String concatIntBetween(String a, int value, String b) {
        return new StringBuilder(a).append(value).append(b).toString();
    }

    public static String concatMixed(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third).toString();
    }

    public static String concatLong(String s, long value) {
        return new StringBuilder(s).append(value).toString();
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * Appends to the caller's builder, which keeps both strings afterwards, and returns the whole
     * accumulated text, not just a plus b.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * capacity only sizes the initial buffer; the content is a, b, c and d in that order.
     */
    public static StringBuilder newBuilderWithParts(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderWithInt(String a, int value, String b) {
        return new StringBuilder(a).append(value).append(b);
    }

    public static StringBuilder newBuilderFromFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static LogBuilder create(int level, String tag, String message) {
        return createWithValues(level, tag, message);
    }

    public static LogBuilder createWithValues(int level, String tag, String message) {
        // The builder is created with the level, then tag and message are appended in that order.
        LogBuilder builder = new LogBuilder(level);
        builder.append(tag);
        builder.append(message);
        return builder;
    }

    /**
     * Zero is the rejected case and raises NullPointerException with the given message; any
     * nonzero value, negatives included, passes.
     */
    public static void requireNonZero(int value, String message) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException(message);
            throw exception;
        }
    }

    public static void throwIfNotNull(Object obj) {
        // Only null passes; any non-null object raises ClassCastException.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void reportEvent(String tag, int value1, int value2, boolean flag) {
        Logger.log(tag, value1, value2, flag);
    }

    public static void logDebugValue(String tag, int value, String message) {
        // The message argument becomes the Log tag and the logged text is tag followed by value;
        // e.g. tag "count=", value 3, message "Sync" logs "count=3" under tag "Sync".
        Log.d(message, new StringBuilder(tag).append(value).toString());
    }

    public static void appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void applyConsent(JsonStore store, String key, boolean enabled, AdMessage parent, JsonStore child) {
        // The boolean is written under key in store first; only then is a reply to parent built
        // from child and sent, so store and the sent message are separate targets.
        JsonUtils.putBoolean(store, key, enabled);
        parent.reply(child).send();
    }

    /**
     * Only 1 and 2 are valid; any other reason throws a NullPointerException via throw null
     * instead of returning a placeholder.
     */
    public static String resetReasonName(int reason) {
        if (reason == 1) {
            return "SERVER_RESET";
        }
        if (reason != 2) {
            throw null;
        }
        return "OTHER";
    }
}
