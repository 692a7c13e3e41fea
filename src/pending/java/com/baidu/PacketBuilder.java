/*
 * Builds a packet by joining fixed-width fields in a set order. The fields are a 1-byte version of
 * 1, a 2-byte id from the first two characters of pidStr, an 8-byte timestamp, 2 reserved bytes, a
 * session type byte, a session length byte, the session content, 2 flag bytes, 2 more reserved
 * bytes, a payload length byte, the payload content and 4 trailer bytes. Each field's width is
 * checked only when assertions are enabled for this class. A wrong width then throws
 * AssertionError. When the checks hold, a packet is 24 bytes plus the session and payload lengths
 * read as unsigned bytes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PacketBuilder extends ByteData {
   /**
    * True when assertions are disabled for this class, in which case every length check in build
    * is skipped.
    */
   private static final boolean ASSERTIONS_DISABLED;

   static {
      AppMethodBeat.i(28776);
      ASSERTIONS_DISABLED = !PacketBuilder.class.desiredAssertionStatus();
      AppMethodBeat.o(28776);
   }

   public PacketBuilder(byte[] content) {
      super(content);
   }

   /**
    * Builds a packet with the id "EX", timestamp 0, an empty session text, flags 0 and an
    * EmptyPayload; any exception during the build yields null instead.
    */
   public static PacketBuilder createDefault() {
      AppMethodBeat.i(28726);

      PacketBuilder result;
      try {
         result = build("EX", 0L, new ByteEncodedText(""), (short)0, new EmptyPayload());
      } catch (Exception e) {
         AppMethodBeat.o(28726);
         return null;
      }

      AppMethodBeat.o(28726);
      return result;
   }

   /**
    * pidStr needs at least two characters, or charAt throws before any check runs, whatever the
    * assertion setting.
    */
   public static PacketBuilder build(String pidStr, long timeStamp, SessionInfo session, short flags, BinaryPayload payload) throws Exception {
      AppMethodBeat.i(28775);
      boolean skipChecks = ASSERTIONS_DISABLED;
      byte[] version = ByteEncoder.encodeByte((byte)1);
      if (!skipChecks && version.length != 1) {
         AssertionError error = new AssertionError();
         AppMethodBeat.o(28775);
         throw error;
      } else {
         byte[] prodId = ByteEncoder.encodeChars(pidStr.charAt(0), pidStr.charAt(1));
         if (!skipChecks && prodId.length != 2) {
            AssertionError error = new AssertionError();
            AppMethodBeat.o(28775);
            throw error;
         } else {
            byte[] timestamp = ByteEncoder.encodeLong(timeStamp);
            if (!skipChecks && timestamp.length != 8) {
               AssertionError error = new AssertionError();
               AppMethodBeat.o(28775);
               throw error;
            } else {
               byte[] reservedBits = ByteEncoder.reservedBytes();
               if (!skipChecks && reservedBits.length != 2) {
                  AssertionError error = new AssertionError();
                  AppMethodBeat.o(28775);
                  throw error;
               } else {
                  // prepare must run before type, length and content are read, because those
                  // fields are taken straight from the session object.
                  session.prepare();
                  byte[] sessionType = ByteEncoder.encodeByte(session.type);
                  if (!skipChecks && sessionType.length != 1) {
                     AssertionError sessionContent = new AssertionError();
                     AppMethodBeat.o(28775);
                     throw sessionContent;
                  } else {
                     byte[] sessionLength = ByteEncoder.encodeByte(session.length);
                     if (!skipChecks && sessionLength.length != 1) {
                        AssertionError sessionContent1 = new AssertionError();
                        AppMethodBeat.o(28775);
                        throw sessionContent1;
                     } else {
                        // The packet gets its own copy of the session bytes.
                        byte[] sessionContent2 = (byte[])session.content.clone();
                        // & 255 reads the length byte as unsigned: a length byte of (byte) 200 is
                        // -56, and -56 & 255 gives 200.
                        if (!skipChecks && sessionContent2.length != (session.length & 255)) {
                           AssertionError flagBytes = new AssertionError();
                           AppMethodBeat.o(28775);
                           throw flagBytes;
                        } else {
                           byte[] flagBytes1 = ByteEncoder.encodeShort(flags);
                           if (!skipChecks && flagBytes1.length != 2) {
                              AssertionError reservedBits2 = new AssertionError();
                              AppMethodBeat.o(28775);
                              throw reservedBits2;
                           } else {
                              byte[] reservedBits1 = ByteEncoder.reservedBytes();
                              if (!skipChecks && reservedBits1.length != 2) {
                                 AssertionError pktPayload = new AssertionError();
                                 AppMethodBeat.o(28775);
                                 throw pktPayload;
                              } else {
                                 // The payload is prepared before its length and data are read,
                                 // just like the session.
                                 payload.prepare();
                                 // This single byte holds the payload's length, not a type.
                                 byte[] payloadType = ByteEncoder.encodeByte(payload.length);
                                 if (!skipChecks && payloadType.length != 1) {
                                    AssertionError error = new AssertionError();
                                    AppMethodBeat.o(28775);
                                    throw error;
                                 } else {
                                    byte[] payloadContent = (byte[])payload.data.clone();
                                    // The payload length byte is read unsigned in the same way, so
                                    // the data must hold exactly that many bytes.
                                    if (!skipChecks && payloadContent.length != (payload.length & 255)) {
                                       AssertionError crc32 = new AssertionError();
                                       AppMethodBeat.o(28775);
                                       throw crc32;
                                    } else {
                                       byte[] crc32Bytes = ByteEncoder.trailerBytes();
                                       if (!skipChecks && crc32Bytes.length != 4) {
                                          AssertionError pkt = new AssertionError();
                                          AppMethodBeat.o(28775);
                                          throw pkt;
                                       } else {
                                          // The order of this array fixes the layout of the
                                          // packet, so changing it changes every field offset
                                          // after the change.
                                          PacketBuilder pkt1 = new PacketBuilder(ByteEncoder.concat(new byte[][]{version, prodId, timestamp, reservedBits, sessionType, sessionLength, sessionContent2, flagBytes1, reservedBits1, payloadType, payloadContent, crc32Bytes}));
                                          AppMethodBeat.o(28775);
                                          return pkt1;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
