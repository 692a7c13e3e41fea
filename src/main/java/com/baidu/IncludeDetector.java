package com.baidu;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类描述：跟踪<include>标签。<br/>
 */
public class IncludeDetector {
    /**
     * Held through weak references so finished parsers can be collected. A cleared reference
     * counts as done and is popped.
     */
    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();

    /**
     * 确定提供的AttributeSet是否用于< include >标签的直接子标签。
     *
     * @param attrs AttributeSet
     * @return {@code true} 表示提供的AttributeSet是< include >标记的子级
     */
    public boolean isInclude(AttributeSet attrs) {
        // Only attribute sets backed by an XML parser can be checked. All others return false.
        if (attrs instanceof XmlPullParser) {
            XmlPullParser parser = (XmlPullParser) attrs;
            int depth = parser.getDepth();
            // Depth 1 is the root tag of a layout file, and for an included layout that root is
            // the direct child of the include tag.
            if (depth == 1) {
                // Looked up before the push, so it is the enclosing layout's parser and not this
                // one.
                XmlPullParser currentParser = findActiveParser(parserStack);
                // Pushed even when the result is false, so layouts nested further down can find
                // this parser as their parent.
                parserStack.push(new WeakReference<>(parser));
                //检查以确定当前使用的 解析器是否为 <include> 的直属子级
                return isIncludeTagOf(parser, currentParser);
            }
        }

        return false;
    }

    /**
     * 检查 potentialParent 是否为不同于 activeParser 的 <include> 开始标签。
     *
     * @param activeParser the active parser
     * @param potentialParent the potential parent
     * @return {@code true} 如果 potentialParent 不为空并且不等于 activeParser，
     * 且 potentialParent 当前处于 <include> 开始标签
     */
    public static boolean isIncludeTagOf(XmlPullParser activeParser, XmlPullParser potentialParent) {
        try {
            // Excludes the same parser, so a root tag is never matched against itself.
            if (potentialParent != null && activeParser != potentialParent &&
                    potentialParent.getEventType() == XmlPullParser.START_TAG) {
                return "include".equals(potentialParent.getName());
            }
        } catch (XmlPullParserException ignored) {
        }

        return false;
    }

    /**
     * 从栈顶查找第一个未结束的 XmlPullParser，并弹出已结束的解析器
     *
     * @param stack the stack of XmlPullParsers
     * @return 未结束的 XmlPullParser or {@code null}
     */
    public static XmlPullParser findActiveParser(Deque<WeakReference<XmlPullParser>> stack) {
        while (!stack.isEmpty()) {
            XmlPullParser parser = stack.peek().get();
            if (!isParserDone(parser)) {
                return parser;
            }

            // Finished parsers are removed permanently and are not checked again.
            stack.pop();
        }

        return null;
    }

    /**
     * 检查提供的XmlPullParser是否已结束。
     *
     * @param parser 该解析器
     * @return {@code true} 表示解析器为空或已结束
     */
    public static boolean isParserDone(XmlPullParser parser) {
        // A parse exception counts as done, so that parser gets popped.
        try {
            return parser == null
                    || (parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == 1)
                    || parser.getEventType() == XmlPullParser.END_DOCUMENT;
        } catch (XmlPullParserException ignored) {
        }

        return true;
    }
}
