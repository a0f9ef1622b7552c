package io.super_.cart;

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
    public static void writeLongAndString(long value, JsonAdapter toJson, JsonOutput propName, String value1)
    {
        // Order matters: the adapter writes value to propName before value1 follows it.
        toJson.writeJson(propName, value);
        propName.writeString(value1);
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
