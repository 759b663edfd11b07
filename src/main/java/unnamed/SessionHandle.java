/*
 * Closeable session that exposes reader and writer endpoints and opens further sessions by id.
 */
package unnamed;

import java.io.Closeable;

public interface SessionHandle extends Closeable {
    Endpoint getReader();
    
    Endpoint getWriter();

    SessionHandle open(String id, Endpoint readerAddress, SessionOptions writerAddress);
}
