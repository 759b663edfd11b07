/*
 * Supplies TLS sockets from one shared factory whose SSLContext comes from SslSettings.create and
 * is initialised with a single CertTrustManager. Every createSocket overload ends in one of two
 * methods that create the socket, apply SslSettings.applyDefaultProtocols, and then narrow the
 * enabled cipher suites. The suites are cut down to those on preferredCiphers or, when none match,
 * to those that match none of the fallbackCiphers patterns. The resulting list is cached for
 * getSupportedCipherSuites.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully initialised
     * factory to other threads.
     */
    public static volatile TlsSocketFactory instance;
    /**
     * Copy of the suites that the most recently created TLS socket ended up with; it stays null
     * until the first such socket.
     */
    public String[] enabledCipherSuites;
    public Context context;
    public SSLContext sslContext = null;

    /**
     * Builds a separate factory around the given trust manager; getInstance does not use this
     * constructor.
     */
    public TlsSocketFactory(CertTrustManager trustManager, SecureRandom secureRandom) throws KeyManagementException, NoSuchAlgorithmException {
        this.sslContext = SslSettings.create();
        this.sslContext.init(null, new X509TrustManager[]{trustManager}, secureRandom);
    }

    public static TlsSocketFactory getInstance(Context context, SecureRandom secureRandom) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        System.currentTimeMillis();
        // Records the application context the first time any non-null context arrives, whether or
        // not the instance exists yet.
        if (context != null && AppContextHolder.applicationContext == null) {
            AppContextHolder.applicationContext = context.getApplicationContext();
        }
        // The second test inside the lock stops two threads that both saw null from building two
        // factories. The call that does the creating must pass a non-null context, because
        // getApplicationContext is called on it without a check.
        if (instance == null) {
            synchronized (TlsSocketFactory.class) {
                if (instance == null) {
                    TlsSocketFactory tlsSocketFactory = new TlsSocketFactory();
                    tlsSocketFactory.sslContext = null;
                    tlsSocketFactory.context = context.getApplicationContext();
                    tlsSocketFactory.sslContext = SslSettings.create();
                    CertTrustManager trustManagerFor = TrustManagers.trustManagerFor(context);
                    tlsSocketFactory.sslContext.init(null, new X509TrustManager[]{trustManagerFor}, secureRandom);
                    instance = tlsSocketFactory;
                }
            }
        }
        // Fills in a missing context from a later caller; an existing one is never replaced.
        if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        System.currentTimeMillis();
        return instance;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        // Returns the cached array itself rather than a copy, or an empty array before any TLS
        // socket has been made.
        String[] strArr = this.enabledCipherSuites;
        if (strArr != null) {
            return strArr;
        }
        return new String[0];
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        // Converts to the numeric host address, so the socket goes through the String overload and
        // gets its protocol and cipher setup.
        return createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        // The local address and port are not used; the socket is created from host and port alone.
        return createSocket(str, i);
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        SslLog.info("", "createSocket");
        // Layers TLS over the given connected socket; autoClose is passed through and decides
        // whether closing the TLS socket also closes the underlying one.
        SSLSocketFactory socketFactory = this.sslContext.getSocketFactory();
        Socket createSocket = socketFactory.createSocket(socket, str, i, z);
        // Only SSLSocket results are tuned; any other socket is returned as it is and leaves the
        // cache unchanged.
        if (createSocket instanceof SSLSocket) {
            SSLSocket sSLSocket = (SSLSocket) createSocket;
            SslLog.info("", "set default protocols");
            SslSettings.applyDefaultProtocols(sSLSocket);
            SslLog.info("", "set default cipher");
            String[] strArr = SslSettings.preferredCiphers;
            String[] enabledCipherSuites = sSLSocket.getEnabledCipherSuites();
            ArrayList arrayList = new ArrayList();
            List asList = Arrays.asList(strArr);
            for (String str2 : enabledCipherSuites) {
                // Upper-cases each enabled name and needs an exact entry in preferredCiphers, so
                // that list must hold upper-case names; a kept suite keeps its original spelling
                // and order.
                if (asList.contains(str2.toUpperCase(Locale.ENGLISH))) {
                    arrayList.add(str2);
                }
            }
            if (!arrayList.isEmpty()) {
                sSLSocket.setEnabledCipherSuites((String[]) arrayList.toArray(new String[arrayList.size()]));
            } else {
                // Keep only suites that match none of the fallback patterns
                String[] strArr2 = SslSettings.fallbackCiphers;
                String[] enabledCipherSuites2 = sSLSocket.getEnabledCipherSuites();
                ArrayList arrayList2 = new ArrayList();
                for (String str3 : enabledCipherSuites2) {
                    String upperCase = str3.toUpperCase(Locale.ENGLISH);
                    int i2 = 0;
                    while (true) {
                        // Checks only the first 16 patterns, so fallbackCiphers needs at least
                        // that many entries. A case-insensitive substring hit drops the suite.
                        // Example: a suite containing pattern 3 stops at i2 = 3 and is not added,
                        // while a suite that reaches i2 = 16 is kept.
                        if (i2 < 16) {
                            if (upperCase.contains(strArr2[i2].toUpperCase(Locale.ENGLISH))) {
                                break;
                            }
                            i2++;
                        } else {
                            arrayList2.add(str3);
                            break;
                        }
                    }
                }
                // When every suite matches some pattern, the socket keeps its enabled suites
                // instead of being left with none.
                if (!arrayList2.isEmpty()) {
                    sSLSocket.setEnabledCipherSuites((String[]) arrayList2.toArray(new String[arrayList2.size()]));
                }
            }
            // Each new TLS socket overwrites this cache.
            this.enabledCipherSuites = (String[]) sSLSocket.getEnabledCipherSuites().clone();
        }
        return createSocket;
    }

    @Override
    public final Socket createSocket(String str, int i) throws IOException {
        // Opens a new connection to host and port, then applies the same protocol setup,
        // preferred-then-fallback cipher narrowing and cache update as the layered overload.
        SslLog.info("", "createSocket: host , port");
        SSLSocketFactory socketFactory = this.sslContext.getSocketFactory();
        Socket createSocket = socketFactory.createSocket(str, i);
        if (createSocket instanceof SSLSocket) {
            SSLSocket sSLSocket = (SSLSocket) createSocket;
            SslLog.info("", "set default protocols");
            SslSettings.applyDefaultProtocols(sSLSocket);
            SslLog.info("", "set default cipher");
            String[] strArr = SslSettings.preferredCiphers;
            String[] enabledCipherSuites = sSLSocket.getEnabledCipherSuites();
            ArrayList arrayList = new ArrayList();
            List asList = Arrays.asList(strArr);
            for (String str2 : enabledCipherSuites) {
                if (asList.contains(str2.toUpperCase(Locale.ENGLISH))) {
                    arrayList.add(str2);
                }
            }
            if (!arrayList.isEmpty()) {
                sSLSocket.setEnabledCipherSuites((String[]) arrayList.toArray(new String[arrayList.size()]));
            } else {
                // Keep only suites that match none of the fallback patterns
                String[] strArr2 = SslSettings.fallbackCiphers;
                String[] enabledCipherSuites2 = sSLSocket.getEnabledCipherSuites();
                ArrayList arrayList2 = new ArrayList();
                for (String str3 : enabledCipherSuites2) {
                    String upperCase = str3.toUpperCase(Locale.ENGLISH);
                    int i2 = 0;
                    while (true) {
                        if (i2 < 16) {
                            if (upperCase.contains(strArr2[i2].toUpperCase(Locale.ENGLISH))) {
                                break;
                            }
                            i2++;
                        } else {
                            arrayList2.add(str3);
                            break;
                        }
                    }
                }
                if (!arrayList2.isEmpty()) {
                    sSLSocket.setEnabledCipherSuites((String[]) arrayList2.toArray(new String[arrayList2.size()]));
                }
            }
            this.enabledCipherSuites = (String[]) sSLSocket.getEnabledCipherSuites().clone();
        }
        return createSocket;
    }

    /**
     * Used by getInstance, which then sets the context and SSLContext itself; until that happens
     * the factory has no SSLContext.
     */
    public TlsSocketFactory() {}
}
