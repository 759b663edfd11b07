/*
 * Continuation for a suspended Delay2.emitAll call that keeps its working values in fields.
 */
package unnamed;

public final class ResumableContinuation extends Continuation4 {
   public ArgsReceiver session;
   public Options options;
   public BufferedChannelIterator resource;
   public boolean started;
   public Object result;
   public int labelState;

   public ResumableContinuation(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of labelState marks this as a resumption before emitAll is re-entered
      // with this continuation.
      this.labelState |= Integer.MIN_VALUE;
      return Delay2.emitAll(null, null, false, this);
   }
}
