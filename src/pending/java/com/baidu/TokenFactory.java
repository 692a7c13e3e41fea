/*
 * Builds CommonToken objects for the TokenProducer interface from a source pair, a type, a
 * channel, a start-to-stop span and a position. The shared DEFAULT instance does not copy text;
 * one made with copyText true fills in absent text by resolving the span from the source.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.misc.Pair;

public class TokenFactory implements TokenProducer<CommonToken> {

    //通用使用，此处定义的直接返回有默认参数的生产工厂
    public static final TokenProducer<CommonToken> DEFAULT;

    public final boolean copyText;

    static {
        AppMethodBeat.i(39242);
        // Built once when the class loads, so every user of DEFAULT shares one factory with
        // copyText false.
        DEFAULT = new TokenFactory();
        AppMethodBeat.o(39242);
    }

    /**
     * 默认不复制文本
     */
    public TokenFactory() {
        this(false);
    }

    /**
     * @param copyText 为true时，未指定文本的词法单元从来源中取出文本；否则，为false
     */
    public TokenFactory(boolean copyText) {
        super();
        this.copyText = copyText;
    }

    @Override
    public CommonToken createToken(Pair<ItemDescriptor2, ArgumentResolver> source, int type, String text,
                                   int channel, int start, int stop, int line, int charPositionInLine) {
        AppMethodBeat.i(39221);
        //实例化
        CommonToken t = new CommonToken(source, type, channel, start, stop);
        t.c(line);
        t.b(charPositionInLine);
        //此处采用直接set
        if (text != null) {
            t.a(text);
        }
        //此处采用从已有的资源中获取
        else if (copyText && source.b != null) {
            t.a(source.b.resolve(ArgumentHolder.of(start, stop)));
        }

        AppMethodBeat.o(39221);
        return t;
    }
}
