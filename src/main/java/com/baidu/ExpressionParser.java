/*
 * Splits a command string shaped like object.function(p1,p2);object.function(...) into ModuleGroup
 * entries, one per semicolon-separated command, each holding the object name, the method name and
 * the parameters as ModuleModel values. With no converter set through withFilter, the whole
 * parameter text goes to ModuleModel.parse. With a converter, each comma-separated parameter is
 * converted and trimmed on its own.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 命令解析, 规则如下:
 * object.function(params1,params2,...);object.function(params1,params2,...)
 * 可自定义转换规则
 */

public class ExpressionParser implements ItemQuery {

    public StringConverter resolver;

    @Override
    public ItemQuery withFilter(StringConverter resolver) {
        // Returns this so the call can be chained before findItems.
        this.resolver = resolver;
        return this;
    }

    @Override
    public List<ModuleGroup> findItems(String pattern) {
        AppMethodBeat.i(93048);
        // String.split drops trailing empty strings, so "a.b(x);" yields a single command.
        String[] cmds = pattern.split(";");
        List<ModuleGroup> ret = new ArrayList<>();
        for(String cmd: cmds){
            // Only the first '.', '(' and ')' are used; e.g. "a.b(x)" gives object "a", method
            // "b", params "x". A command missing any of them makes an index -1, and substring
            // throws StringIndexOutOfBoundsException.
            int dotIndex = cmd.indexOf(".");
            int leftBrace = cmd.indexOf("(");
            int rightBrace = cmd.indexOf(")");
            String object = cmd.substring(0,dotIndex).trim();
            String mtd = cmd.substring(dotIndex + 1,leftBrace).trim();
            String params = cmd.substring(leftBrace + 1,rightBrace).trim();
            if(resolver == null){
                ret.add(new ModuleGroup(object,mtd,new ResultWrapper<>(ModuleModel.parse(params))));
            } else{
                // E.g. "1, 2" splits into "1" and " 2"; trim runs after convert, so the converter
                // sees the untrimmed text.
                String [] param = params.split(",");
                ModuleModel[] models = new ModuleModel[param.length];
                for(int idx = 0;idx<param.length;idx++){
                    models[idx] = new ModuleModel(resolver.convert(param[idx]).trim());
                }
                ret.add(new ModuleGroup(object,mtd,new ResultWrapper<>(models)));
            }
        }
        AppMethodBeat.o(93048);
        return ret;
    }
}
