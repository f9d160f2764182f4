/*
 * Holds one TCP connection to a capture server on the loopback address. It offers blocking
 * primitives for single bytes, big-endian ints, raw buffers and NUL-terminated strings over data
 * streams. connect builds the socket with the stored buffer sizes, so the size setters only affect
 * later connections. The send methods silently do nothing until connect has created the output
 * stream.
 */
package com.privetix.jallevo.media;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ScreenShotSocket
{
  private static final int TIMEOUT = 1000;
  private Socket client;
  private DataOutputStream out;
  private DataInputStream in;
  private String serverAddress;
  private int port;
  private int receiveBufferSize;
  private int sendBufferSize;

  public ScreenShotSocket() {
    this.serverAddress = "127.0.0.1";
    this.port = 42388;
    this.receiveBufferSize = 4096;
    this.sendBufferSize = 4096;
  }

  /**
   * Starts from the same defaults as the no-argument constructor, then replaces the port.
   */
  public ScreenShotSocket(int port) {
    this.serverAddress = "127.0.0.1";
    this.port = 42388;
    this.receiveBufferSize = 4096;
    this.sendBufferSize = 4096;

    this.port = port;
  }

  /**
   * Does nothing unless the socket is connected. On success client is cleared, so isConnected then
   * reports false.
   */
  public void close() {
    if ((this.client != null) && (this.client.isConnected()))
      try {
        this.out.close();
        this.in.close();
        this.client.close();
        this.client = null;
      } catch (IOException e) {
        e.printStackTrace();
      }
  }

  /**
   * TCP_NODELAY makes single command bytes go out without waiting to be coalesced. The connect
   * attempt gives up after 1000 ms.
   */
  public void connect() throws IOException
  {
    this.client = new Socket();
    this.client.setTcpNoDelay(true);
    this.client.setReceiveBufferSize(this.receiveBufferSize);
    this.client.setSendBufferSize(this.sendBufferSize);
    this.client.connect(new InetSocketAddress(this.serverAddress, this.port), 1000);
    this.out = new DataOutputStream(this.client.getOutputStream());
    this.in = new DataInputStream(this.client.getInputStream());
  }

  public boolean isConnected() {
    if (this.client == null) {
      return false;
    }
    return this.client.isConnected();
  }

  /**
   * Loops until the buffer is full. Zero-length reads retry without limit, while end-of-stream
   * reads are counted and the loop stops on the 101st, returning the bytes read so far. For
   * example, a 10-byte buffer served 6 and then 4 bytes returns 10.
   */
  public int readBuffer(byte[] buffer) throws IOException {
    int offset = 0;
    int errCount = 0;
    int len = buffer.length;
    while (len > 0) {
      int nread = this.in.read(buffer, offset, len);
      if (nread > 0) {
        offset += nread;
        len -= nread;
      }

      if ((nread >= 0) || (++errCount <= 100))
        continue;
      break;
    }

    return offset;
  }

  public byte readByte() throws IOException {
    if (this.in == null) {
      throw new IOException();
    }
    return this.in.readByte();
  }

  public int readInt() throws IOException {
    return this.in.readInt();
  }

  public String readString() throws IOException {
    StringBuffer buffer = new StringBuffer();
    int c;
    // Reads one byte per character until a zero byte or end of stream; the terminator is not kept.
    while (((c = this.in.read()) != -1) && (c != 0)) {
      buffer.append((char)c);
    }

    return buffer.toString();
  }

  public void sendBuffer(byte[] buffer) throws IOException {
    if (this.out != null)
      this.out.write(buffer);
  }

  public void sendByte(byte val) throws IOException {
    if (this.out != null)
      this.out.writeByte(val);
  }

  public void sendInt(int val)
    throws IOException
  {
    if (this.out != null)
      this.out.writeInt(val);
  }

  public void sendString(String s)
    throws IOException
  {
    if (this.out != null) {
      this.out.write(s.getBytes("ASCII"));
      // Writes the single zero byte that readString uses to end a string.
      this.out.write("\000".getBytes());
      this.out.flush();
    }
  }

  public void setReceiveBufferSize(int size) {
    this.receiveBufferSize = size;
  }

  public void setSendBufferSize(int size) {
    this.sendBufferSize = size;
  }
}
