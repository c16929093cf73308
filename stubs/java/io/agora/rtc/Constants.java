package io.agora.rtc;

/** Stand-in for the Agora RTC SDK constants the classroom reads. */
public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
