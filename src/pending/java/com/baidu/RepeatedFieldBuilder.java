/*
 * Manages a repeated message field that holds plain messages and, per position, optional builder
 * holders. The message list is copied to a private ArrayList before the first write (ensureMutable
 * and isMessagesMutable). When builders is not null it runs parallel to messages, with null where
 * a position has no holder. getMessages builds the holders' results into the list, freezes it as
 * unmodifiable and sets isDirty, so the next mutation marks the parent dirty once. Each mutation
 * calls notifyParent and then onChanged, which notifies whichever view list exists.
 */
package com.baidu;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RepeatedFieldBuilder<MType extends AbstractMessageBuilder, BType extends AbstractMessageBuilder.Builder, IType extends BaseCallback2>
  implements AbstractMessageBuilder.BuilderParent
{
  /**
   * When not null, it has the same size as messages: entry i is the holder for message i, or null
   * if that message has none.
   */
  public List<SingleFieldHolder<MType, BType, IType>> builders;
  /**
   * False while messages may be a shared or unmodifiable list; ensureMutable copies it before any
   * write.
   */
  public boolean isMessagesMutable;
  public List<MType> messages;
  public RepeatedFieldBuilder.MessageOrBuilderList<MType, BType, IType> messageOrBuilderList;
  public RepeatedFieldBuilder.BuilderList<MType, BType, IType> builderList;
  public RepeatedFieldBuilder.MessageList<MType, BType, IType> messageList;
  public AbstractMessageBuilder.BuilderParent parent;
  /**
   * Set when getMessages hands out the list; notifyParent sends one markDirty to the parent and
   * clears it.
   */
  public boolean isDirty;
  
  public RepeatedFieldBuilder(List<MType> messages, boolean isMessagesMutable, AbstractMessageBuilder.BuilderParent parent, boolean isDirty)
  {
    this.messages = messages;
    this.isMessagesMutable = isMessagesMutable;
    this.parent = parent;
    this.isDirty = isDirty;
  }
  
  /**
   * Resets to the shared empty list and clears each holder's callback. It then drops the holders
   * and notifies.
   */
  public void clear()
  {
    this.messages = Collections.emptyList();
    this.isMessagesMutable = false;
    if (this.builders != null)
    {
      Iterator<SingleFieldHolder<MType, BType, IType>> iterator = this.builders.iterator();
      while (iterator.hasNext())
      {
        SingleFieldHolder<MType, BType, IType> holder = iterator.next();
        if (holder != null) {
          holder.clearCallback();
        }
      }
      this.builders = null;
    }
    notifyParent();
    onChanged();
  }
  
  public void clearParent()
  {
    this.parent = null;
  }
  
  public final void ensureMutable()
  {
    if (!this.isMessagesMutable)
    {
      // Copying means writes never touch a list passed to the constructor or one already returned
      // by getMessages.
      this.messages = new ArrayList<>(this.messages);
      this.isMessagesMutable = true;
    }
  }
  
  public boolean isEmpty()
  {
    return this.messages.isEmpty();
  }
  
  public int getCount()
  {
    return this.messages.size();
  }
  
  /**
   * Falls back to the plain message when there are no holders or none at this index. Otherwise
   * forBuild chooses between building the holder and taking its getMessage result.
   */
  public final MType getMessage(int index, boolean forBuild)
  {
    if (this.builders == null) {
      return this.messages.get(index);
    }
    SingleFieldHolder<MType, BType, IType> holder = this.builders.get(index);
    if (holder == null) {
      return this.messages.get(index);
    }
    if (forBuild) {
      return (MType)holder.build();
    }
    return (MType)holder.getMessage();
  }
  
  public RepeatedFieldBuilder<MType, BType, IType> addMessage(MType message)
  {
    ProtoUtil.checkNotNull(message);
    ensureMutable();
    this.messages.add(message);
    // Keeps builders aligned with messages; the new entry has no holder.
    if (this.builders != null) {
      this.builders.add(null);
    }
    notifyParent();
    onChanged();
    return this;
  }
  
  public RepeatedFieldBuilder<MType, BType, IType> addAllMessages(Iterable<? extends MType> values)
  {
    // Every value is null-checked in a first pass before any is added, so a null element rejects
    // the whole batch with no partial add.
    Iterator<? extends MType> checkIterator = values.iterator();
    while (checkIterator.hasNext())
    {
      MType value = checkIterator.next();
      ProtoUtil.checkNotNull(value);
    }
    // -1 means the size is unknown because values is not a Collection, and then no capacity is
    // reserved. An empty collection returns at once without any notification.
    int size = -1;
    if ((values instanceof Collection))
    {
      Collection<?> collection = (Collection<?>)values;
      if (collection.size() == 0) {
        return this;
      }
      size = collection.size();
    }
    ensureMutable();
    // Pre-grows only when messages is an ArrayList, which is what ensureMutable creates.
    if ((size >= 0) && ((this.messages instanceof ArrayList))) {
      ((ArrayList<MType>)this.messages).ensureCapacity(this.messages.size() + size);
    }
    Iterator<? extends MType> addIterator = values.iterator();
    while (addIterator.hasNext())
    {
      MType value = addIterator.next();
      // addMessage notifies as well, so notifyParent and onChanged run once per element and once
      // more at the end.
      addMessage(value);
    }
    notifyParent();
    onChanged();
    return this;
  }
  
  public final void onChanged()
  {
    if (this.messageList != null) {
      this.messageList.notifyChanged();
      throw null;
    }
    if (this.builderList != null) {
      this.builderList.notifyChanged();
      throw null;
    }
    if (this.messageOrBuilderList != null) {
      this.messageOrBuilderList.notifyChanged();
      throw null;
    }
  }
  
  public List<MType> getMessages()
  {
    this.isDirty = true;
    // With an immutable list and no holders, the current list is returned as is.
    if ((this.isMessagesMutable) || (this.builders != null))
    {
      if (!this.isMessagesMutable)
      {
        // Reuse the current list when no builder has produced a different message.
        boolean unchanged = true;
        // For example, if holder 2 builds an object other than message 2, the loop stops and the
        // list is rebuilt below.
        for (int i = 0; i < this.messages.size(); i++)
        {
          ConfigData2 message = this.messages.get(i);
          SingleFieldHolder<MType, BType, IType> holder = this.builders.get(i);
          if ((holder != null) && (holder.build() != message))
          {
            unchanged = false;
            break;
          }
        }
        if (unchanged) {
          return this.messages;
        }
      }
      // Each entry is replaced by its built form, and entries without a holder keep their message.
      // The list is then wrapped as unmodifiable, so later writes go through ensureMutable's copy.
      ensureMutable();
      for (int i = 0; i < this.messages.size(); i++) {
        this.messages.set(i, getMessage(i, true));
      }
      this.messages = Collections.unmodifiableList(this.messages);
      this.isMessagesMutable = false;
      return this.messages;
    }
    return this.messages;
  }
  
  public final void notifyParent()
  {
    // Sends at most one markDirty until isDirty is set again. Without a parent, isDirty stays set.
    if ((this.isDirty) && (this.parent != null))
    {
      this.parent.markDirty();
      this.isDirty = false;
    }
  }
  
  /**
   * A child builder reporting a change passes it up under the same one-shot rule.
   */
  @Override
  public void markDirty()
  {
    notifyParent();
  }
  
  public static class MessageList<MType extends AbstractMessageBuilder, BType extends AbstractMessageBuilder.Builder, IType extends BaseCallback2>
    extends AbstractList<MType>
    implements List<MType>
  {
    public void notifyChanged()
    {
      throw null;
    }
  }
  
  public static class BuilderList<MType extends AbstractMessageBuilder, BType extends AbstractMessageBuilder.Builder, IType extends BaseCallback2>
    extends AbstractList<BType>
    implements List<BType>
  {
    public void notifyChanged()
    {
      throw null;
    }
  }
  
  public static class MessageOrBuilderList<MType extends AbstractMessageBuilder, BType extends AbstractMessageBuilder.Builder, IType extends BaseCallback2>
    extends AbstractList<IType>
    implements List<IType>
  {
    public void notifyChanged()
    {
      throw null;
    }
  }
}
