/*
 * Finds or creates the connection for one call's stream allocation. It tries, in order: the
 * connection still attached to the allocation, a pooled connection for the address, a remembered
 * or same-host route, and finally a fresh route selection. A fresh route gives a new Connection
 * that connects outside the pool lock. After connecting, the pool is checked again so that a
 * matching pooled connection wins and the new one is closed. All shared fields are read and
 * written under the connectionPool lock. Sockets are closed and listener events fired after that
 * lock is released.
 */
package com.baidu;

import okhttp3.ConnectionPool;
import okhttp3.EventListener;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

import okhttp3.internal.connection.RouteException;

public final class ConnectionFinder
{
  /**
   * The current batch of routes from routeSelector. A new batch is fetched only when this one is
   * null or exhausted.
   */
  public RouteSelector.Selection2 nextRouteSelection;
  public final RouteSelector routeSelector;
  public final Address2 address;
  public final ConnectionPool connectionPool;
  public final ConnectionAllocator streamAllocation;
  /**
   * A route kept for the next attempt. It is set by hasRouteToTry or when a pooled duplicate
   * replaced a new connection, and findConnection uses it once and clears it.
   */
  public Request nextRoute;
  public final EventListener eventListener;
  public final HttpCall call;
  public boolean noNewStreams;
  
  /**
   * Non-null only while a new connection is connecting. The getter reads it without the lock.
   */
  public Connection pendingConnection;
  
  public ConnectionFinder(ConnectionAllocator streamAllocation, ConnectionPool connectionPool, Address2 address, HttpCall call, EventListener eventListener)
  {
    this.streamAllocation = streamAllocation;
    this.connectionPool = connectionPool;
    this.address = address;
    this.call = call;
    this.eventListener = eventListener;
    // Shares the pool's routeDatabase, which findConnection later updates through connected().
    this.routeSelector = new RouteSelector(address, connectionPool.routeDatabase, call, eventListener);
  }
  
  public Response newStream(HttpClient client, Interceptor2.Chain chain, boolean doExtensiveHealthChecks)
  {
    int writeTimeout = chain.writeTimeoutMillis();
    int connectTimeout = chain.connectTimeoutMillis();
    int readTimeout = chain.readTimeoutMillis();
    int pingInterval = client.pingIntervalMillis();
    boolean retryOnFailure = client.retryOnConnectionFailure();
    try
    {
      // Any failure marks this finder noNewStreams. A RouteException is rethrown unchanged, and
      // other IOExceptions are wrapped in one.
      return findHealthyConnection(writeTimeout, connectTimeout, readTimeout, pingInterval, retryOnFailure, doExtensiveHealthChecks).newStream(client, chain);
    }
    catch(RouteException e)
    {
      markNoNewStreams();
      throw e;
    }
    catch(IOException e)
    {
      markNoNewStreams();
      throw new RouteException(e);
    }
  }
  
  /**
   * Returns true if a remembered route exists, if the current connection can serve the same host
   * (its route is then remembered), or if routes remain in the current batch or the selector.
   * Otherwise it returns false.
   */
  public boolean hasRouteToTry()
  {
    synchronized (this.connectionPool)
    {
      if (this.nextRoute != null) {
        return true;
      }
      if (isSameHostAsCurrent())
      {
        this.nextRoute = this.streamAllocation.connection.route();
        return true;
      }
      if (((this.nextRouteSelection == null) || (!this.nextRouteSelection.hasNext())) && (!this.routeSelector.hasNext())) {
        return false;
      }
      return true;
    }
  }
  
  public boolean isNoNewStreams()
  {
    synchronized (this.connectionPool)
    {
      return this.noNewStreams;
    }
  }
  
  /**
   * Requires an attached connection with zero route failures whose URL passes
   * NetUtils.sameConnection against this address. It takes no lock itself: both callers hold
   * connectionPool.
   */
  public final boolean isSameHostAsCurrent()
  {
    Connection current = this.streamAllocation.connection;
    return (current != null) && (current.routeFailureCount == 0) && (NetUtils.sameConnection(current.route().address().url(), this.address.url()));
  }
  
  public void markNoNewStreams()
  {
    synchronized (this.connectionPool)
    {
      this.noNewStreams = true;
    }
  }
  
  public Connection getPendingConnection()
  {
    return this.pendingConnection;
  }
  
  /**
   * Loops until a connection passes. A fresh one (successCount 0, not multiplexed) skips the
   * health check. An unhealthy one is marked noNewStreams, so the next findConnection releases it.
   * The loop ends only by returning or by an exception from findConnection.
   */
  public final Connection findHealthyConnection(int writeTimeout, int connectTimeout, int readTimeout, int pingInterval, boolean retryOnFailure, boolean doExtensiveHealthChecks)
    throws IOException
  {
    for (;;)
    {
      Connection candidate = findConnection(writeTimeout, connectTimeout, readTimeout, pingInterval, retryOnFailure);
      synchronized (this.connectionPool)
      {
        if ((candidate.successCount == 0) && (!candidate.isMultiplexed())) {
          return candidate;
        }
      }
      if (candidate.isHealthy(doExtensiveHealthChecks)) {
        return candidate;
      }
      candidate.markNoNewStreams();
    }
  }
  
  public final Connection findConnection(int writeTimeout, int connectTimeout, int readTimeout, int pingInterval, boolean retryOnFailure)
    throws IOException
  {
    Socket toClose;
    Socket releasedSocket;
    Connection releasedConnection;
    Connection result;
    Request selectedRoute;
    boolean foundPooled;
    synchronized (this.connectionPool)
    {
      if (this.streamAllocation.isCanceled()) {
        throw new IOException("Canceled");
      }
      // Cleared for each attempt. newStream and markNoNewStreams set it again on failure.
      this.noNewStreams = false;
      releasedConnection = this.streamAllocation.connection;
      Connection current = this.streamAllocation.connection;
      toClose = null;
      // The attached connection is released only when it is flagged noNewStreams. The socket
      // returned for it is closed after the lock is dropped.
      releasedSocket = (current != null) && (this.streamAllocation.connection.noNewStreams) ? this.streamAllocation.releaseConnection() : null;
      // A connection still attached after that check is reused, and is not reported as released.
      if (this.streamAllocation.connection != null)
      {
        result = this.streamAllocation.connection;
        releasedConnection = null;
      }
      else
      {
        result = null;
      }
      if (result == null)
      {
        // The first pool lookup passes null routes. A match sets the allocation's connection,
        // which becomes the result.
        if (this.connectionPool.acquirePooledConnection(this.address, this.streamAllocation, null, false))
        {
          result = this.streamAllocation.connection;
          selectedRoute = null;
          foundPooled = true;
        }
        else
        {
          // With no pooled match, the remembered route is used first. Next comes the current
          // connection's route when it is reusable for this host. Otherwise selectedRoute stays
          // null, and a route is taken from a selection below.
          if (this.nextRoute != null)
          {
            selectedRoute = this.nextRoute;
            this.nextRoute = null;
          }
          else if (!isSameHostAsCurrent())
          {
            selectedRoute = null;
          }
          else
          {
            selectedRoute = this.streamAllocation.connection.route();
          }
          foundPooled = false;
        }
      }
      else
      {
        selectedRoute = null;
        foundPooled = false;
      }
    }
    NetUtils.closeQuietly(releasedSocket);
    if (releasedConnection != null) {
      this.eventListener.connectionReleased(this.call, releasedConnection);
    }
    if (foundPooled) {
      this.eventListener.connectionAcquired(this.call, result);
    }
    if (result != null) {
      return result;
    }
    boolean newRouteSelection;
    if (selectedRoute == null)
    {
      RouteSelector.Selection2 selection = this.nextRouteSelection;
      // Only an exhausted or missing batch triggers routeSelector.next(). newRouteSelection
      // records that, so the pool is retried with the new routes.
      if ((selection == null) || (!selection.hasNext()))
      {
        this.nextRouteSelection = this.routeSelector.next();
        newRouteSelection = true;
      }
      else
      {
        newRouteSelection = false;
      }
    }
    else
    {
      newRouteSelection = false;
    }
    List<Request> routes;
    synchronized (this.connectionPool)
    {
      // Cancellation is checked again, because the lock was released while events fired and routes
      // were selected.
      if (this.streamAllocation.isCanceled()) {
        throw new IOException("Canceled");
      }
      if (newRouteSelection)
      {
        routes = this.nextRouteSelection.getAll();
        if (this.connectionPool.acquirePooledConnection(this.address, this.streamAllocation, routes, false))
        {
          result = this.streamAllocation.connection;
          foundPooled = true;
        }
      }
      else
      {
        routes = null;
      }
      if (!foundPooled)
      {
        if (selectedRoute == null) {
          selectedRoute = this.nextRouteSelection.next();
        }
        // The new connection is published as pending before it connects, so that
        // getPendingConnection can see it.
        result = new Connection(this.connectionPool, selectedRoute);
        this.pendingConnection = result;
      }
    }
    if (foundPooled)
    {
      this.eventListener.connectionAcquired(this.call, result);
      return result;
    }
    // Connecting happens outside the lock, and the route is recorded as connected only if connect
    // returns.
    result.connect(writeTimeout, connectTimeout, readTimeout, pingInterval, retryOnFailure, this.call, this.eventListener);
    this.connectionPool.routeDatabase.connected(result.route());
    synchronized (this.connectionPool)
    {
      this.pendingConnection = null;
      // The final lookup passes true where the earlier ones passed false. A match means another
      // connection now serves this address.
      if (this.connectionPool.acquirePooledConnection(this.address, this.streamAllocation, routes, true))
      {
        // The new connection is flagged noNewStreams and its socket closed after the lock. The
        // pooled one is used, and the route is kept for a later attempt.
        result.noNewStreams = true;
        toClose = result.socket();
        result = this.streamAllocation.connection;
        this.nextRoute = selectedRoute;
      }
      else
      {
        // Without a duplicate, the new connection joins the pool and is attached to the
        // allocation.
        this.connectionPool.put(result);
        this.streamAllocation.acquireConnection(result);
      }
    }
    NetUtils.closeQuietly(toClose);
    this.eventListener.connectionAcquired(this.call, result);
    return result;
  }
}
