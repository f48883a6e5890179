package com.zeus.app.event;

/**
 * Posted when InfoController has parsed the ball info. Only its type matters to subscribers.
 */
public class InfoLoadEvent {
}
