/*
 * Wraps one JSON scalar, a Boolean, Number or String, and converts it on demand to other Java
 * types. Numeric getters use the number directly when there is one and otherwise parse the string
 * form, so the text "42" reads as 42. Equality and hashing treat integral types alike by long
 * value and other numbers by double value.
 */
package com.baidu;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
    /**
     * Holds a Boolean, Number or String, and each constructor rejects null through the Gson
     * precondition check.
     */
    public final Object value;

    public JsonPrimitive(Boolean bool) {
        $Gson$Preconditions.checkNotNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        $Gson$Preconditions.checkNotNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        $Gson$Preconditions.checkNotNull(str);
        this.value = str;
    }

    @Override
    public JsonPrimitive deepCopy() {
        // The value is immutable, so the primitive itself serves as its copy.
        return this;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean getAsBoolean() {
        if (isBoolean()) {
            return ((Boolean) this.value).booleanValue();
        }
        // Non-Boolean values go through their string form, so the number 1 yields false and the
        // string "TRUE" yields true, because parseBoolean ignores case.
        return Boolean.parseBoolean(getAsString());
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public Number getAsNumber() {
        Object obj = this.value;
        // A String value is wrapped in a LazilyParsedNumber, which parses it only when a numeric
        // value is requested.
        return obj instanceof String ? new LazilyParsedNumber((String) obj) : (Number) obj;
    }

    public boolean isString() {
        return this.value instanceof String;
    }

    @Override // com.baidu.JsonElement
    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        }
        if (isBoolean()) {
            return ((Boolean) this.value).toString();
        }
        return (String) this.value;
    }

    public double getAsDouble() {
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override // com.baidu.JsonElement
    public int getAsInt() {
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override // com.baidu.JsonElement
    public byte getAsByte() {
        // Narrowing follows Java conversion rules, so Integer 300 gives 44, and a string outside
        // the byte range throws NumberFormatException.
        return isNumber() ? getAsNumber().byteValue() : Byte.parseByte(getAsString());
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        // Integral values fold their 64-bit long into 32 bits by XOR of the two halves, so Integer
        // 7 and Long 7 both hash to 7.
        if (isIntegral(this)) {
            long longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else if (this.value instanceof Number) {
            long doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        } else {
            return this.value.hashCode();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            return jsonPrimitive.value == null;
        } else if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
        } else if (this.value instanceof Number && jsonPrimitive.value instanceof Number) {
            double doubleValue = getAsNumber().doubleValue();
            double doubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
            return doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2));
        } else {
            // Remaining cases compare the raw values, so the string "5" never equals the number 5.
            return this.value.equals(jsonPrimitive.value);
        }
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral, so Double, Float and
     * BigDecimal take the double path.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        if (jsonPrimitive.value instanceof Number) {
            Number number = (Number) jsonPrimitive.value;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }
}
