package com.elnezo.administrator.religion.network.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory for HlHttpClient.postHttps. It delegates to the platform's default TLS context
 * and limits every created socket to TLSv1.2 and TLSv1.3, as far as the socket supports them.
 * It does no certificate checking of its own; pinning stays in HlHttpClient.
 */
public class TLSSocketFactory extends SSLSocketFactory {

  private static final String[] TLS_PROTOCOLS = {"TLSv1.2", "TLSv1.3"};
  private SSLSocketFactory mInternalSSLSocketFactory;

  public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(null, null, null);
    mInternalSSLSocketFactory = context.getSocketFactory();
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return mInternalSSLSocketFactory.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return mInternalSSLSocketFactory.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket() throws IOException {
    return enableTLSOnSocket(mInternalSSLSocketFactory.createSocket());
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    return enableTLSOnSocket(mInternalSSLSocketFactory.createSocket(s, host, port, autoClose));
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return enableTLSOnSocket(mInternalSSLSocketFactory.createSocket(host, port));
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return enableTLSOnSocket(mInternalSSLSocketFactory.createSocket(host, port, localHost, localPort));
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTLSOnSocket(mInternalSSLSocketFactory.createSocket(host, port));
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return enableTLSOnSocket(mInternalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
  }

  /**
   * Enables those of TLSv1.2 and TLSv1.3 that the socket supports. A socket that supports
   * neither keeps its own defaults.
   */
  private Socket enableTLSOnSocket(Socket socket) {
    if (socket instanceof SSLSocket) {
      SSLSocket sslSocket = (SSLSocket) socket;
      List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
      List<String> enabled = new ArrayList<>();
      for (String protocol : TLS_PROTOCOLS) {
        if (supported.contains(protocol)) {
          enabled.add(protocol);
        }
      }
      if (!enabled.isEmpty()) {
        sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
      }
    }
    return socket;
  }
}
