package io.super_.cart;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/**
 * Вспомогательные функции записи значений и целочисленной арифметики
 */
public final class ArithmeticUtils {

    /**
     * Запись значения адаптером, затем строки в writer
     * @param value значение
     * @param toJson адаптер
     * @param propName writer
     * @param value1 строка
     */
    public static void writeLongAndString(long value, JsonAdapter toJson, JsonWriter propName, String value1)
            throws IOException {
        // Order matters: the adapter writes value to propName before value1 follows it.
        toJson.toJson(propName, value);
        propName.name(value1);
    }

    /**
     *
     * @param count множимое
     * @param a множитель
     * @param b делитель
     * @param origin слагаемое
     * @return count * a / b + origin
     */
    public static int proportion(final int count, final int a, final int b, final int origin) {
        // count * a can overflow int before the division, and a b of 0 throws ArithmeticException.
        // Division truncates: (5, 3, 2, 1) gives 15 / 2 + 1 = 8.
        return count * a / b + origin;
    }
}
