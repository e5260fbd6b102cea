/*
 * Keeps one pending one-shot callback in static state. `arm` stores the listener, the event code
 * and an absolute deadline, and repeated `fireIfDue` polling delivers the event once the current
 * time passes that deadline.
 */
package game;

import app.entity.Listener;

public class ActionTimer {
   public static Listener pendingCallback;
   public static int pendingEvent;
   public static long deadlineMillis;
   public static boolean armed;

   public static void fireIfDue() {
      long currentTimeMillis = System.currentTimeMillis();
      if (armed && currentTimeMillis > deadlineMillis) {
         // Disarmed before the call, so a throwing handler is not retried and a handler that calls
         // arm stays armed.
         armed = false;
         try {
            if (pendingEvent > 0) {
               pendingCallback.handleEvent(pendingEvent, null);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public static void arm(Listener callback, int event, long delay) {
      pendingCallback = callback;
      pendingEvent = event;
      deadlineMillis = System.currentTimeMillis() + delay;
      armed = true;
   }
}
