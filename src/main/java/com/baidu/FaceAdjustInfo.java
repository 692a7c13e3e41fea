package com.baidu;

/** The face adjustment that the AR engine found for a picture: the face rect and its size. */
public class FaceAdjustInfo {
    /** Left and top of the face in the picture. */
    public int a;
    /** Width of the face. */
    public int b;
    /** Height of the face. */
    public int c;
    /** Top of the face. */
    public int d;
}
