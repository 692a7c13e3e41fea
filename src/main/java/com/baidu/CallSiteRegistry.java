/*
 * Registers a fixed table of call sites to InputConnection.setSelection(int, int) and
 * InputConnection.commitText(CharSequence, int) once, when the class is first initialized. Each
 * site is described to a JoinPointFactory bound to the source name "Document.java" and this class.
 * The static block runs registerCallSites, which builds the factory, describes each target method
 * with parseMethod and records it with createMethodId under the kind "method-call" and an integer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.hardkey.LimitList;

public class CallSiteRegistry {

    public CallSiteRegistry() {
        AppMethodBeat.i(59343);
        new LimitList();
        new LimitList();
        AppMethodBeat.o(59343);
    }

    static {
        AppMethodBeat.i(59417);
        // Runs on class initialization, so the first use of CallSiteRegistry, including its
        // constructor, triggers registration before any other code in the class runs.
        registerCallSites();
        AppMethodBeat.o(59417);
    }

    /**
     * Each call builds a new JoinPointFactory and records twelve entries in the listed order:
     * eight for setSelection and four for commitText.
     */
    public static void registerCallSites() {
        AppMethodBeat.i(59559);
        JoinPointFactory joinPointFactory = new JoinPointFactory("Document.java", CallSiteRegistry.class);
        // The strings name the InputConnection method, its colon-joined parameter types and names,
        // and its boolean return type; the trailing integer is distinct for every entry.
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 52);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 60);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 120);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 127);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 69);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 70);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 78);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 79);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 107);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 108);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 113);
        joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 119);
        AppMethodBeat.o(59559);
    }
}
