// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
// CC's local licence proxy: the stand-in listens on a loopback port and serves nothing (each
// connection is closed at once), since there are no encrypted CC videos to decrypt.
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class DRMServer {
    private ServerSocket serverSocket;
    private int requestRetryCount;

    public void setRequestRetryCount(int count) {
        requestRetryCount = count;
    }

    public void start() throws IOException {
        if (serverSocket != null) {
            return;
        }
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        serverSocket = socket;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    // nothing to serve: the connection is closed at once
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "DRMServer");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket == null ? 0 : serverSocket.getLocalPort();
    }

    public void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                // already closed
            }
            serverSocket = null;
        }
    }

    /** Clears the state of the previous stream before a new one starts; there is none. */
    public void reset() {
    }

    public void disconnectCurrentStream() {
    }

    public void resetLocalPlay() {
    }
}
