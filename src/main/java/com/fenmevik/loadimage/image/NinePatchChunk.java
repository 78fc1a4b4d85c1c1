package com.fenmevik.loadimage.image;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The nine-patch chunk of a compiled .9.png (Bitmap.getNinePatchChunk()): the stretchable x and y
 * divisions, the colours and the content paddings.
 */
public class NinePatchChunk {

    private static final int NO_COLOR = 0x00000001;

    public final Rect mPaddings = new Rect();
    public int[] mDivX;
    public int[] mDivY;
    public int[] mColor;

    /**
     * Reads a chunk (null if it is not one).
     */
    public static NinePatchChunk deserialize(byte[] data) {
        if (data == null || data.length < 32) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        byte wasSerialized = buffer.get();
        if (wasSerialized == 0) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        int numXDivs = buffer.get();
        int numYDivs = buffer.get();
        int numColors = buffer.get();
        if (numXDivs < 0 || numYDivs < 0 || numColors < 0) {
            return null;
        }
        chunk.mDivX = new int[numXDivs];
        chunk.mDivY = new int[numYDivs];
        chunk.mColor = new int[numColors];
        // Skip the two 32-bit offsets (xDivs, yDivs).
        buffer.getInt();
        buffer.getInt();
        chunk.mPaddings.left = buffer.getInt();
        chunk.mPaddings.right = buffer.getInt();
        chunk.mPaddings.top = buffer.getInt();
        chunk.mPaddings.bottom = buffer.getInt();
        // Skip the 32-bit colors offset.
        buffer.getInt();
        if (buffer.remaining() < 4 * (numXDivs + numYDivs + numColors)) {
            return chunk;
        }
        for (int i = 0; i < numXDivs; i++) {
            chunk.mDivX[i] = buffer.getInt();
        }
        for (int i = 0; i < numYDivs; i++) {
            chunk.mDivY[i] = buffer.getInt();
        }
        for (int i = 0; i < numColors; i++) {
            chunk.mColor[i] = buffer.getInt();
        }
        return chunk;
    }

    public boolean hasColor(int index) {
        return mColor != null && index >= 0 && index < mColor.length && mColor[index] != NO_COLOR;
    }
}
