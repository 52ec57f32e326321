package com.tms.sdk.push;

/**
 * The service behind slide ("S") rich pushes. The click activities and NotificationReceiver
 * stop it; nothing in this SDK starts it.
 */
public class NotificationSlideService extends BasePushService {
}
