/*
 * Contract for objects that take RxJava Subscription instances through bindSubscription.
 */
package com.zenrevex.c.http;

import rx.Subscription;

public interface LifeSubscription {
    void bindSubscription(Subscription subscription);
}
