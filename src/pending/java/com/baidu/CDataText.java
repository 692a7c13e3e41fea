/*
 * Markup text node backed by a mutable buffer. equals and computeHash both work on the buffer's
 * current text, and append calls clearHash after every change so the hash follows the content.
 * writeMarkup emits short text escaped and longer text as a CDATA section, while writeTo emits the
 * raw text.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.Writer;

public class CDataText
  extends MarkupNode
{
  public StringBuffer buffer;
  
  public CDataText(String text)
  {
    AppMethodBeat.i(75021);
    this.buffer = new StringBuffer(text);
    AppMethodBeat.o(75021);
  }
  
  @Override
  public Object clone()
  {
    AppMethodBeat.i(75028);
    // The copy gets its own buffer with the same text, so later appends to either node do not
    // affect the other.
    CDataText copy = new CDataText(this.buffer.toString());
    AppMethodBeat.o(75028);
    return copy;
  }
  
  @Override
  public boolean equals(Object other)
  {
    AppMethodBeat.i(75079);
    if (this == other)
    {
      AppMethodBeat.o(75079);
      return true;
    }
    // instanceof also rejects null.
    if (!(other instanceof CDataText))
    {
      AppMethodBeat.o(75079);
      return false;
    }
    CDataText otherText = (CDataText)other;
    boolean equal = this.buffer.toString().equals(otherText.buffer.toString());
    AppMethodBeat.o(75079);
    return equal;
  }
  
  public String getText()
  {
    AppMethodBeat.i(75044);
    String str = this.buffer.toString();
    AppMethodBeat.o(75044);
    return str;
  }
  
  public void append(char[] chars, int offset, int length)
  {
    AppMethodBeat.i(75041);
    this.buffer.append(chars, offset, length);
    // Called after each change because computeHash is derived from the buffer's text.
    clearHash();
    AppMethodBeat.o(75041);
  }
  
  @Override
  public int computeHash()
  {
    AppMethodBeat.i(75082);
    int hash = this.buffer.toString().hashCode();
    AppMethodBeat.o(75082);
    return hash;
  }
  
  // Short text is written escaped, longer text as a CDATA section.
  @Override
  public void writeMarkup(Writer writer)
    throws IOException
  {
    AppMethodBeat.i(75053);
    String str = this.buffer.toString();
    // The threshold is 50 characters: text of 49 characters goes through writeEscaped, while text
    // of 50 or more becomes CDATA.
    if (str.length() < 50)
    {
      MarkupNode.writeEscaped(writer, str);
    }
    else
    {
      writer.write("<![CDATA[");
      // A literal ]]> would end the section early, so it is split across two sections. For
      // example, a]]>b is written as <![CDATA[a]]]]><![CDATA[>b]]>, which still reads back as
      // a]]>b.
      writer.write(str.replace("]]>", "]]]]><![CDATA[>"));
      writer.write("]]>");
    }
    AppMethodBeat.o(75053);
  }
  
  @Override
  public void writeTo(Writer writer)
    throws IOException
  {
    AppMethodBeat.i(75056);
    // No escaping is applied; the text is written exactly as stored.
    writer.write(this.buffer.toString());
    AppMethodBeat.o(75056);
  }
}
