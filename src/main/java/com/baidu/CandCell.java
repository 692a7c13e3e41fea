package com.baidu;

/**
 * One cell of the candidate strip: the cell that the text drawer works on now.
 */
public class CandCell {
}
