/*
 * Encodes field tags, varints, little-endian fixed-width integers, booleans, length-prefixed
 * strings, byte blocks and nested messages into a byte array, which is handed to an OutputStream
 * as it fills. Public writers reserve room with ensureSpace, which flushes pending bytes when too
 * few remain. They then call the unchecked helpers writeVarint32, writeVarint64, writeFixed32 and
 * writeFixed64, each of which advances the shared position field. Tags take the form fieldNumber
 * << 3 | wireType: 0 for varints, 1 for 8-byte fixed, 2 for length-delimited and 5 for 4-byte
 * fixed values. In this class out is written only by flushBuffer, and by writeRaw for an oversized
 * remainder.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedProtoWriter extends se6 {
   /**
    * Pending bytes occupy indices 0 to position - 1 until the next flush.
    */
   public final byte[] buffer;
   public final OutputStream out;
   /**
    * Equal to buffer.length, so it is at least 20.
    */
   public final int limit;
   /**
    * Next free index; each flushBuffer resets it to 0.
    */
   public int position;

   public BufferedProtoWriter(OutputStream out, int bufferSize) {
      if (out == null) {
         fr0.e("out");
         throw null;
      }
      this.out = out;
      if (bufferSize < 0) {
         gq1.f("bufferSize must be >= 0");
         throw null;
      }
      // The buffer is never smaller than 20 bytes, the largest reservation any writer here makes,
      // so ensureSpace always leaves enough room after a flush; bufferSize 0 still yields a
      // 20-byte buffer.
      this.buffer = new byte[Math.max(bufferSize, 20)];
      this.limit = this.buffer.length;
   }

   @Override
   public final void c(byte[] value, int offset, int length) throws IOException {
      // Raw bytes, with no tag and no length prefix.
      this.writeRaw(value, offset, length);
   }

   @Override
   public final void f(int fieldNumber, int value) throws IOException {
      // 20 bytes cover a tag and a value varint of at most 5 bytes each.
      this.ensureSpace(20);
      // Wire type 0 tag; a negative value goes out as a 5-byte unsigned varint here, unlike in e.
      this.writeVarint32(fieldNumber << 3);
      this.writeVarint32(value);
   }

   @Override
   public final void k(int fieldNumber, String value) throws IOException {
      this.r(fieldNumber << 3 | 2);
      this.v(value);
   }

   @Override
   public final void o(de6 message) throws IOException {
      // message must be a cf6 or the cast throws; lite.m() is written as the varint length prefix,
      // then lite.f is given this writer to emit the body.
      cf6 lite = (cf6)message;
      this.r(lite.m());
      lite.f(this);
   }

   @Override
   public final void s(int value) throws IOException {
      this.ensureSpace(4);
      this.writeFixed32(value);
   }

   @Override
   public final void v(String value) throws IOException {
      // 3 bytes per char is taken as the upper bound on encoded size; e.g. 10 chars reserve 30
      // data bytes plus se6.a(30) prefix bytes.
      int maxLength = value.length() * 3;
      int maxPrefix = se6.a(maxLength);
      int maxTotal = maxPrefix + maxLength;
      int limit = this.limit;
      byte[] encoded;
      int length;
      // Too large even for an empty buffer, so the string is encoded into a temporary array and
      // the length ch6.c returns is written first; writeRaw then copies the bytes and may stream
      // them straight to out.
      if (maxTotal > limit) {
         encoded = new byte[maxLength];
         length = ch6.c(value, encoded, 0, maxLength);
         this.r(length);
         this.writeRaw(encoded, 0, length);
      } else {
         // Flush first so the worst case fits from the current position.
         if (maxTotal > limit - this.position) {
            this.flushBuffer();
         }

         int minPrefix = se6.a(value.length());
         int start = this.position;
         encoded = this.buffer;

         try {
            // minPrefix is computed from the char count and maxPrefix from three times it; when
            // they are equal, one prefix width is reserved before encoding.
            if (minPrefix == maxPrefix) {
               // The length prefix size is known up front: encode in place, then back-fill the prefix.
               int dataStart = start + minPrefix;
               // position skips the reserved prefix during encoding; the value ch6.c returns is
               // used as the end index.
               this.position = dataStart;
               int end = ch6.c(value, encoded, dataStart, this.limit - dataStart);
               // Rewind to start so writeVarint32 fills the reserved prefix with end - start -
               // minPrefix, the encoded byte count, then jump to end; e.g. start 4, prefix 1 and
               // end 15 give a length of 10.
               this.position = start;
               this.writeVarint32(end - start - minPrefix);
               this.position = end;
               return;
            }

            // The prefix widths differ, so ch6.b supplies the exact length and the prefix is
            // written before the data.
            length = ch6.b(value);
            this.writeVarint32(length);
            this.position = ch6.c(value, encoded, this.position, length);
         } catch (ArrayIndexOutOfBoundsException e) {
            throw new oh0(e);
         }
      }

   }

   /**
    * Copies what fits, flushes a full buffer, then stages the rest at index 0 or writes it
    * straight to out; e.g. limit 20, position 15 and length 30: 5 bytes fill the buffer, 20 are
    * flushed, and the remaining 25 exceed 20, so they go directly to out.
    */
   public final void writeRaw(byte[] value, int offset, int length) throws IOException {
      int position = this.position;
      int limit = this.limit;
      int free = limit - position;
      byte[] buffer = this.buffer;
      if (free >= length) {
         System.arraycopy(value, offset, buffer, position, length);
         this.position += length;
      } else {
         System.arraycopy(value, offset, buffer, position, free);
         int restOffset = offset + free;
         // position is set to limit before flushing so the bytes just copied are sent as well.
         this.position = limit;
         this.flushBuffer();
         int restLength = length - free;
         if (restLength <= limit) {
            System.arraycopy(value, restOffset, buffer, 0, restLength);
            this.position = restLength;
         } else {
            this.out.write(value, restOffset, restLength);
         }
      }

   }

   @Override
   public final void d(int fieldNumber, int wireType) throws IOException {
      // Tag only, with whatever wire type the caller supplies.
      this.r(fieldNumber << 3 | wireType);
   }

   @Override
   public final void e(int fieldNumber, int value) throws IOException {
      this.ensureSpace(20);
      this.writeVarint32(fieldNumber << 3);
      // Negative ints are sign-extended to 64 bits, so -1 takes 10 bytes where writeVarint32 would
      // emit 5; 5 tag bytes plus 10 still fit in the 20 reserved.
      if (value >= 0) {
         this.writeVarint32(value);
      } else {
         this.writeVarint64((long)value);
      }

   }

   /**
    * Flushes rather than grows, so required must not exceed limit; every caller here asks for at
    * most 20.
    */
   public final void ensureSpace(int required) throws IOException {
      int limit = this.limit;
      int position = this.position;
      if (limit - position < required) {
         this.flushBuffer();
      }

   }

   /**
    * Passes bytes 0 to position - 1 to out.write and empties the buffer; out.flush is not called.
    */
   public final void flushBuffer() throws IOException {
      int position = this.position;
      byte[] buffer = this.buffer;
      this.out.write(buffer, 0, position);
      this.position = 0;
   }

   @Override
   public final void g(int fieldNumber, int value) throws IOException {
      this.ensureSpace(14);
      // Wire type 5 tag followed by four little-endian bytes.
      this.writeVarint32(fieldNumber << 3 | 5);
      this.writeFixed32(value);
   }

   @Override
   public final void h(int fieldNumber, long value) throws IOException {
      this.ensureSpace(20);
      this.writeVarint32(fieldNumber << 3);
      this.writeVarint64(value);
   }

   @Override
   public final void i(int fieldNumber, long value) throws IOException {
      this.ensureSpace(18);
      // Wire type 1 tag followed by eight little-endian bytes.
      this.writeVarint32(fieldNumber << 3 | 1);
      this.writeFixed64(value);
   }

   @Override
   public final void j(int fieldNumber, boolean value) throws IOException {
      this.ensureSpace(11);
      this.writeVarint32(fieldNumber << 3);
      // The value byte is stored without a check, because ensureSpace(11) left room after the tag.
      int position = this.position;
      byte[] buffer = this.buffer;
      byte encoded;
      if (value) {
         encoded = 1;
      } else {
         encoded = 0;
      }

      buffer[position] = encoded;
      this.position = position + 1;
   }

   @Override
   public final void l(int fieldNumber, ke6 bytes) throws IOException {
      // Wire type 2 tag; m then writes bytes.c() as the length and lets bytes.g emit the content.
      this.r(fieldNumber << 3 | 2);
      this.m(bytes);
   }

   @Override
   public final void m(ke6 bytes) throws IOException {
      this.r(bytes.c());
      bytes.g(this);
   }

   @Override
   public final void n(byte[] value, int length) throws IOException {
      // Length prefix, then the first length bytes of value.
      this.r(length);
      this.writeRaw(value, 0, length);
   }

   @Override
   public final void p(byte value) throws IOException {
      // Flushes only when the buffer is completely full, so a single byte always fits.
      if (this.position == this.limit) {
         this.flushBuffer();
      }

      int position = this.position;
      byte[] buffer = this.buffer;
      buffer[position] = value;
      this.position = position + 1;
   }

   @Override
   public final void q(int value) throws IOException {
      // Same sign rule as e: negatives go through t as 10-byte 64-bit varints.
      if (value >= 0) {
         this.r(value);
      } else {
         this.t((long)value);
      }

   }

   @Override
   public final void r(int value) throws IOException {
      // 5 bytes, because the unsigned shift ends an int varint after at most five 7-bit groups.
      this.ensureSpace(5);
      this.writeVarint32(value);
   }

   @Override
   public final void t(long value) throws IOException {
      // 10 bytes, the most a 64-bit varint can take.
      this.ensureSpace(10);
      this.writeVarint64(value);
   }

   @Override
   public final void u(long value) throws IOException {
      this.ensureSpace(8);
      this.writeFixed64(value);
   }

   // Writes without bounds checks; callers reserve space first.
   public final void writeVarint32(int value) {
      // When se6.b is set, each byte is stored through ah6.k; otherwise it goes into buffer
      // directly, and the loop is otherwise the same.
      boolean unsafe = se6.b;
      byte[] buffer = this.buffer;
      if (unsafe) {
         while(true) {
            // value & -128 keeps the bits above the low 7, and zero marks the final byte; e.g. 300
            // emits 172 then 2, since 300 & 127 = 44, 44 | 128 = 172 and 300 >>> 7 = 2.
            int high = value & -128;
            int position = this.position;
            if (high == 0) {
               this.position = position + 1;
               ah6.k(buffer, position, (byte)value);
               return;
            }

            this.position = position + 1;
            ah6.k(buffer, position, (byte)(value | 128));
            value >>>= 7;
         }
      }

      while(true) {
         int high = value & -128;
         int position = this.position;
         if (high == 0) {
            this.position = position + 1;
            buffer[position] = (byte)value;
            return;
         }

         this.position = position + 1;
         buffer[position] = (byte)(value | 128);
         value >>>= 7;
      }
   }

   // Writes without bounds checks; callers reserve space first.
   public final void writeVarint64(long value) {
      boolean unsafe = se6.b;
      byte[] buffer = this.buffer;
      if (unsafe) {
         while(true) {
            int low = (int)value;
            int position = this.position;
            // Same 7-bit grouping on a long; the unsigned shift ends a negative value after 10
            // bytes.
            if ((value & -128L) == 0L) {
               this.position = position + 1;
               ah6.k(buffer, position, (byte)low);
               return;
            }

            this.position = position + 1;
            ah6.k(buffer, position, (byte)(low | 128));
            value >>>= 7;
         }
      }

      while(true) {
         int low = (int)value;
         int position = this.position;
         if ((value & -128L) == 0L) {
            this.position = position + 1;
            buffer[position] = (byte)low;
            return;
         }

         this.position = position + 1;
         buffer[position] = (byte)(low | 128);
         value >>>= 7;
      }
   }

   /**
    * Least significant byte first; e.g. 0x01020304 is stored as 04 03 02 01.
    */
   public final void writeFixed32(int value) {
      int position = this.position;
      byte[] buffer = this.buffer;
      buffer[position] = (byte)value;
      buffer[position + 1] = (byte)(value >> 8);
      buffer[position + 2] = (byte)(value >> 16);
      buffer[position + 3] = (byte)(value >> 24);
      this.position = position + 4;
   }

   /**
    * Same least-significant-first order over eight bytes; e.g. 1L becomes 01 followed by seven
    * zero bytes.
    */
   public final void writeFixed64(long value) {
      int position = this.position;
      byte[] buffer = this.buffer;
      buffer[position] = (byte)((int)value);
      buffer[position + 1] = (byte)((int)(value >> 8));
      buffer[position + 2] = (byte)((int)(value >> 16));
      buffer[position + 3] = (byte)((int)(value >> 24));
      buffer[position + 4] = (byte)((int)(value >> 32));
      buffer[position + 5] = (byte)((int)(value >> 40));
      buffer[position + 6] = (byte)((int)(value >> 48));
      buffer[position + 7] = (byte)((int)(value >> 56));
      this.position = position + 8;
   }
}
