package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Locale;

public class MimeTypeUtils {
    public static String getMimeType(String str) {
        // The trace marker opened here is closed by AppMethodBeat.o on each return path.
        AppMethodBeat.i(9420);
        // The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so the
        // whole name is used, and a trailing dot leaves an empty string. Lower-casing is
        // locale-neutral, so "photo.JPG" gives "jpg". A null name throws.
        String lowerCase = str.substring(str.lastIndexOf(".") + 1, str.length()).toLowerCase(Locale.ROOT);
        if (lowerCase.equals("m4a") || lowerCase.equals("mp3") || lowerCase.equals("mid") || lowerCase.equals("xmf") || lowerCase.equals("ogg") || lowerCase.equals("wav")) {
            AppMethodBeat.o(9420);
            return "audio/*";
        } else if (lowerCase.equals("3gp") || lowerCase.equals("mp4")) {
            AppMethodBeat.o(9420);
            return "video/*";
        } else if (lowerCase.equals("jpg") || lowerCase.equals("gif") || lowerCase.equals("png") || lowerCase.equals("jpeg") || lowerCase.equals("bmp")) {
            AppMethodBeat.o(9420);
            return "image/*";
        } else if (lowerCase.equals("apk")) {
            AppMethodBeat.o(9420);
            return "application/vnd.android.package-archive";
        } else if (lowerCase.equals("html") || lowerCase.equals("htm")) {
            AppMethodBeat.o(9420);
            return "text/html";
        } else if (lowerCase.equals("ppt") || lowerCase.equals("pptx")) {
            AppMethodBeat.o(9420);
            return "application/vnd.ms-powerpoint";
        } else if (lowerCase.equals("xls") || lowerCase.equals("xlsx")) {
            AppMethodBeat.o(9420);
            return "application/vnd.ms-excel";
        } else if (lowerCase.equals("doc") || lowerCase.equals("docx")) {
            AppMethodBeat.o(9420);
            return "application/msword";
        } else if (lowerCase.equals("pdf")) {
            AppMethodBeat.o(9420);
            return "application/pdf";
        } else if (lowerCase.equals("chm")) {
            AppMethodBeat.o(9420);
            return "application/x-chm";
        } else if (lowerCase.equals("txt")) {
            AppMethodBeat.o(9420);
            return "text/plain";
        } else {
            AppMethodBeat.o(9420);
            return "*/*";
        }
    }
}
