/*
 * Holds one subscriber object, one of its subscriber methods and a priority. Two entries are equal
 * when they hold the same object instance and an equal method, whatever their priorities.
 */
package app.eventbus;

final class Subscription {
    final Object subscriber;
    final SubscriberMethod subscriberMethod;
    final int priority;

    /**
     * Set to true by the constructor; volatile so that a change made on one thread is visible to
     * readers on other threads.
     */
    volatile boolean active;

    Subscription(Object subscriber, SubscriberMethod subscriberMethod, int priority) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.priority = priority;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            return subscriber == otherSubscription.subscriber
                    && subscriberMethod.equals(otherSubscription.subscriberMethod);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the subscriber's own hashCode while equals compares identity; equal entries hold
        // the same object, so their hashes still match.
        return subscriber.hashCode() + subscriberMethod.method.hashCode();
    }
}
