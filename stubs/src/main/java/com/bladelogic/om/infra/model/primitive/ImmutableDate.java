/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.primitive;

import java.util.Date;

public final class ImmutableDate {
    private final long time;

    private ImmutableDate(long time) { this.time = time; }

    /** Now. */
    public ImmutableDate() { this(System.currentTimeMillis()); }

    public static ImmutableDate from(Date date) { return new ImmutableDate(date.getTime()); }

    public long getTime() { return time; }

    public Date toDate() { return new Date(time); }

    public java.time.Instant toInstant() { return java.time.Instant.ofEpochMilli(time); }

    @Override
    public String toString() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(toDate()); }
}
