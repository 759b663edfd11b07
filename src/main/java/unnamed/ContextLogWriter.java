/*
 * Appends key=value pairs to a shared StringBuilder as one segment that begins with "[CONTEXT ".
 * `contextStarted` makes only the first call write the separator and the prefix; later calls add a
 * space. Wrapper-typed values are written bare, and other values are quoted with quotes,
 * backslashes and control characters escaped.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextLogWriter {
   public static final HashSet primitiveWrapperTypes;
   /**
    * Stays true after the first field, so one writer produces at most one "[CONTEXT " prefix.
    */
   public boolean contextStarted = false;
   public final StringBuilder builder;

   static {
      primitiveWrapperTypes = new HashSet(Arrays.asList(new Class[]{Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class}));
   }

   public ContextLogWriter(StringBuilder builder) {
      this.builder = builder;
   }

   // Returns the index of the next character that needs escaping, or -1 if there is none.
   public static int findEscapeIndex(int start, String text) {
      while(start < text.length()) {
         char current = text.charAt(start);
         if (current < 32 || current == '"' || current == '\\') {
            return start;
         }

         ++start;
      }

      return -1;
   }

   public final void appendContextField(Object value, String key) {
      if (this.contextStarted) {
         this.builder.append(' ');
      } else {
         // The separator is a newline when the builder already holds more than 1000 characters or
         // any newline, and a space otherwise. Nothing is written for an empty builder.
         if (this.builder.length() > 0) {
            StringBuilder target = this.builder;
            char separator;
            if (this.builder.length() > 1000) {
               separator = '\n';
            } else if (this.builder.indexOf("\n") != -1) {
               separator = '\n';
            } else {
               separator = ' ';
            }

            target.append(separator);
         }

         this.builder.append("[CONTEXT ");
         this.contextStarted = true;
      }

      this.builder.append(key).append('=');
      if (value == null) {
         this.builder.append(true);
      } else if (primitiveWrapperTypes.contains(value.getClass())) {
         this.builder.append(value);
      } else {
         this.builder.append('"');
         String text = value.toString();
         int searchFrom = 0;
         int copyFrom = 0;

         while(true) {
            searchFrom = findEscapeIndex(searchFrom, text);
            if (searchFrom == -1) {
               break;
            }

            this.builder.append(text, copyFrom, searchFrom);
            char current = text.charAt(searchFrom);
            char escaped;
            // Tab, newline and carriage return become \t, \n and \r. A quote or backslash gets a
            // leading backslash. For example, the text a"b is written as "a\"b".
            if (current != '\t') {
               if (current != '\n') {
                  if (current != '\r') {
                     escaped = current;
                     if (current != '"') {
                        if (current == '\\') {
                           escaped = current;
                        } else {
                           // Any other character below 32 is replaced by U+FFFD rather than
                           // escaped, and copying resumes after it.
                           this.builder.append('\ufffd');
                           copyFrom = searchFrom + 1;
                           searchFrom = copyFrom;
                           continue;
                        }
                     }
                  } else {
                     escaped = 'r';
                  }
               } else {
                  escaped = 'n';
               }
            } else {
               escaped = 't';
            }

            this.builder.append("\\");
            this.builder.append(escaped);
            copyFrom = searchFrom + 1;
            searchFrom = copyFrom;
         }

         // Copies the tail after the last escaped character, or the whole text when nothing needed
         // escaping, then closes the quote.
         this.builder.append(text, copyFrom, text.length()).append('"');
      }
   }
}
