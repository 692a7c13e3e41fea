/*
 * Text lookup by tag, optionally with an int argument; both defaults return "".
 */
package com.baidu;

public interface TextProvider4 {
    default String getText(int tag){
        return "";
    }
    default String getText(int tag, int arg){
        return "";
    }
}
