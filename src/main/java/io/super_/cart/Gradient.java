/*
 * Holds parallel arrays of colors and stop positions for a gradient. The two- and three-color
 * constructors place their stops at 0, 1 and at 0, 0.5, 1.
 */
package io.super_.cart;

import java.util.List;

public final class Gradient {

    public final int[] colors;
    public final float[] positions;

    public Gradient(int begin, int end) {
        int[] iArr = new int[2];
        iArr[0] = begin;
        iArr[1] = end;
        this.colors = iArr;
        float[] fArr = new float[2];
        // fArr[0] stays 0 from array initialization.
        fArr[1] = 1.0f;
        this.positions = fArr;
    }

    public Gradient(int begin, int middle, int end) {
        int[] iArr = new int[3];
        iArr[0] = begin;
        iArr[1] = middle;
        iArr[2] = end;
        this.colors = iArr;
        float[] fArr = new float[3];
        fArr[0] = 0.0f;
        fArr[1] = 0.5f;
        fArr[2] = 1.0f;
        this.positions = fArr;
    }

    public Gradient(List<Integer> colorList, List<Float> positionList) {
        int size = colorList.size();
        this.colors = new int[size];
        // Array length follows colorList. positionList needs at least as many entries or get
        // throws, and any extra positions are ignored.
        this.positions = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = ((Number) colorList.get(i)).intValue();
            this.positions[i] = ((Number) positionList.get(i)).floatValue();
        }
    }

}
