/*
 * Finds the event-handling methods of a class by reflection, checks their signatures, and indexes
 * them by EventKey, a pair of tag and event class. scanAnnotatedMethods reads @Subscribe methods
 * into sets, since several may share a key, and @Produce methods into single entries, then caches
 * both maps for the class. getSubscriberEvents and getProducerEvents scan a class on first use and
 * bind each cached Method to a given object as Subscriber2 or Producer wrappers, built fresh on
 * every call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 事件管理
 * RxBusRegistry
 */
public final class RxBusRegistry {
   /**
    * Per class, at most one producer method for each tag and event type; filled only by
    * scanAnnotatedMethods.
    */
   public static final ConcurrentMap<Class<?>, Map<EventKey, ReceiverMethod>> producersByClass;
   /**
    * Per class, the set of subscriber methods under each tag and event type.
    */
   public static final ConcurrentMap<Class<?>, Map<EventKey, Set<ReceiverMethod>>> subscribersByClass;

   /**
    * 扫描类中由@{@link Produce}标记的方法
    * 未标记的方法不会被处理
    *
    * @param listener 监听
    * @param producer 绑定事件的管理
    */
   public static void registerProducers(Class<?> listener, Map<EventKey, ReceiverMethod> producer) {
      AppMethodBeat.i(97047);
      // The subscriber map passed here is never returned, but scanAnnotatedMethods fills and
      // caches it too, so after this call subscribersByClass already holds the class.
      scanAnnotatedMethods(listener, producer, new HashMap());
      AppMethodBeat.o(97047);
   }

   /**
    * 扫描类中由@{@link Subscribe}标记的方法
    * 未标记的方法不会被处理
    *
    * @param listener 监听
    * @param producer 绑定事件的管理
    */
   public static void registerSubscribers(Class<?> listener, Map<EventKey, Set<ReceiverMethod>> producer) {
      AppMethodBeat.i(97048);
      // Likewise caches the producers found, and throws on any invalid or duplicate producer even
      // when only subscribers are wanted.
      scanAnnotatedMethods(listener, new HashMap(), producer);
      AppMethodBeat.o(97048);
   }

   /**
    * 扫描注册事件
    * 并将事件针对性添加到{@link RxBusRegistry}中
    *
    * @param listener              监听的类
    * @param producersInListener   绑定事件产生的方法
    * @param subscribersInListener 绑定事件订阅的方法
    */
   public static void scanAnnotatedMethods(Class<?> listener,
                                           Map<EventKey, ReceiverMethod> producersInListener,
                                           Map<EventKey, Set<ReceiverMethod>> subscribersInListener) {
      AppMethodBeat.i(97049);
      // getDeclaredMethods sees only methods this class itself declares, of any access, so
      // annotated methods inherited from a superclass are not found, and annotated non-public ones
      // throw below.
      Method[] methods = listener.getDeclaredMethods();
      int methodCount = methods.length;

      for (int i = 0; i < methodCount; ++i) {
         Method method = methods[i];
         String annotatedKey;
         EventKey key;
         EventThread eventThread;
         Set tagEventTypes;
         // Bridge methods are skipped so a generic override is not registered a second time
         // through its bridge.
         if (!method.isBridge()) {
            Class event;
            // A method bearing both annotations is treated as a subscriber only.
            if (method.isAnnotationPresent(Subscribe.class)) {
               Class<?>[] parameterTypes = method.getParameterTypes();
               if (parameterTypes.length != 1) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + " has @Subscribe annotation but requires " + parameterTypes.length + " arguments.  Methods must require a single argument.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               event = parameterTypes[0];
               if (event.isInterface()) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + event + " which is an interface.  Subscription must be on a concrete class type.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               // Bit 1 of the modifiers is Modifier.PUBLIC.
               if ((method.getModifiers() & 1) == 0) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + event + " but is not 'public'.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               Subscribe subscribeAnnotation = (Subscribe) method.getAnnotation(Subscribe.class);
               eventThread = subscribeAnnotation.thread();
               Tag[] tags = subscribeAnnotation.tags();
               // A null tags array is treated like an empty one. The loop counts t down, so tags
               // {a, b} register key b first, then a; each tag gets its own key for the same
               // method.
               int t = tags == null ? 0 : tags.length;

               // without tags the method is registered once under the default tag
               do {
                  annotatedKey = t > 0 ? tags[t - 1].value() : "rxbus_default_tag";
                  key = new EventKey(annotatedKey, event);
                  // Sets are created on first use of a key; ReceiverMethod keeps Object equality,
                  // so repeating a tag on one method adds two entries to its set.
                  tagEventTypes = (Set) subscribersInListener.get(key);
                  if (tagEventTypes == null) {
                     tagEventTypes = new HashSet();
                     subscribersInListener.put(key, tagEventTypes);
                  }

                  ((Set) tagEventTypes).add(new ReceiverMethod(eventThread, method));
               } while (--t > 0);
            } else if (method.isAnnotationPresent(Produce.class)) {
               Class<?>[] parameterTypes = method.getParameterTypes();
               if (parameterTypes.length != 0) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + "has @Produce annotation but requires " + parameterTypes.length + " arguments.  Methods must require zero arguments.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               // This test catches methods declared to return the boxed Void; primitive void is
               // caught by the Void.TYPE check below.
               if (method.getReturnType() == Void.class) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + " has a return type of void.  Must declare a non-void type.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               event = method.getReturnType();
               if (event.isInterface()) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + " has @Produce annotation on " + event + " which is an interface.  Producers must return a concrete class type.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               if (event.equals(Void.TYPE)) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + " has @Produce annotation but has no return type.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               if ((method.getModifiers() & 1) == 0) {
                  IllegalArgumentException e = new IllegalArgumentException("Method " + method + " has @Produce annotation on " + event + " but is not 'public'.");
                  AppMethodBeat.o(97049);
                  throw e;
               }

               Produce produceAnnotation = (Produce) method.getAnnotation(Produce.class);
               eventThread = produceAnnotation.thread();
               Tag[] tags = produceAnnotation.tags();
               int t = tags == null ? 0 : tags.length;

               // without tags the method is registered once under the default tag
               do {
                  annotatedKey = t > 0 ? tags[t - 1].value() : "rxbus_default_tag";
                  key = new EventKey(annotatedKey, event);
                  // Unlike subscribers, only one producer may own a tag and event type within a
                  // class; a second throws.
                  if (producersInListener.containsKey(key)) {
                     IllegalArgumentException e = new IllegalArgumentException("Producer for type " + key + " has already been registered.");
                     AppMethodBeat.o(97049);
                     throw e;
                  }

                  producersInListener.put(key, new ReceiverMethod(eventThread, method));
               } while (--t > 0);
            }
         }
      }

      // Reached only when every annotated method passed; a throw above leaves both caches
      // unchanged, so the next lookup rescans and fails again, though the caller's maps may
      // already hold partial entries.
      producersByClass.put(listener, producersInListener);
      subscribersByClass.put(listener, subscribersInListener);
      AppMethodBeat.o(97049);
   }

   /**
    * 根据相应的事件KEY获取所有的监听事件，包括tag标签
    *
    * @param subscriber 订阅对象
    * @return 事件Map集合，key为事件标签，value为监听类的集合
    */
   public static Map<EventKey, Set<Subscriber2>> getSubscriberEvents(Object subscriber) {
      AppMethodBeat.i(97053);
      // Keys on the runtime class, so a subclass is scanned on its own and gets only the methods
      // it declares itself.
      Class<?> subscriberClass = subscriber.getClass();
      Map<EventKey, Set<Subscriber2>> result = new HashMap();
      Object methodsByKey = (Map) subscribersByClass.get(subscriberClass);
      // On a cache miss the class is scanned, which fills methodsByKey and caches it.
      if (methodsByKey == null) {
         methodsByKey = new HashMap();
         registerSubscribers(subscriberClass, (Map) methodsByKey);
      }

      if (!((Map) methodsByKey).isEmpty()) {
         Iterator entryIterator = ((Map) methodsByKey).entrySet().iterator();

         while (true) {
            Entry entry;
            if (!entryIterator.hasNext()) {
               break;
            }

            entry = (Entry) entryIterator.next();
            // Fresh sets and maps are built on each call, so callers may change the result without
            // touching the cache.
            Set subscribersInMethod = new HashSet();
            Iterator methodIterator = ((Set) entry.getValue()).iterator();

            while (methodIterator.hasNext()) {
               ReceiverMethod receiverMethod = (ReceiverMethod) methodIterator.next();
               // Each cached method is paired with the given object and the thread mode from its
               // annotation.
               subscribersInMethod.add(new Subscriber2(subscriber, ReceiverMethod.getMethod(receiverMethod), ReceiverMethod.getThread(receiverMethod)));
            }

            result.put((EventKey) entry.getKey(), subscribersInMethod);
         }
      }

      AppMethodBeat.o(97053);
      return result;
   }

   /**
    * 获取producer的事件列表
    *
    * @param producer 生产者对象
    * @return 事件Map集合，key为事件标签，value为对应的producer
    */
   public static Map<EventKey, Producer> getProducerEvents(Object producer) {
      AppMethodBeat.i(97050);
      Class<?> subscriberClass = producer.getClass();
      Map<EventKey, Producer> result = new HashMap();
      Object methodsByKey = (Map) producersByClass.get(subscriberClass);
      if (methodsByKey == null) {
         methodsByKey = new HashMap();
         // A miss scans the class and caches its subscribers as well.
         registerProducers(subscriberClass, (Map) methodsByKey);
      }

      if (!((Map) methodsByKey).isEmpty()) {
         Iterator entryIterator = ((Map) methodsByKey).entrySet().iterator();

         while (true) {
            Entry entry;
            if (!entryIterator.hasNext()) {
               break;
            }

            entry = (Entry) entryIterator.next();
            // One Producer per key, binding the object to the cached method and its thread mode.
            Producer producerWrapper = new Producer(producer, ReceiverMethod.getMethod((ReceiverMethod) entry.getValue()), ReceiverMethod.getThread((ReceiverMethod) entry.getValue()));
            result.put((EventKey) entry.getKey(), producerWrapper);
         }
      }

      AppMethodBeat.o(97050);
      return result;
   }

   static {
      AppMethodBeat.i(97055);
      producersByClass = new ConcurrentHashMap();
      subscribersByClass = new ConcurrentHashMap();
      AppMethodBeat.o(97055);
   }

   /**
    * Pairs an annotated method with the EventThread from its annotation; equality is by identity,
    * as equals is not overridden.
    */
   public static class ReceiverMethod {
      public EventThread thread;
      public Method method;

      public static Method getMethod(ReceiverMethod rm) {
         return rm.method;
      }

      public static EventThread getThread(ReceiverMethod rm) {
         return rm.thread;
      }

      public ReceiverMethod(EventThread thread, Method method) {
         this.thread = thread;
         this.method = method;
      }
   }
}
