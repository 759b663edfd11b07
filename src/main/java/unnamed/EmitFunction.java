/*
 * A function object that forwards to a receiver's emit. invoke casts its first argument to
 * ArgsReceiver, passes the value and continuation through, and returns emit's result. The shared
 * INSTANCE carries arity 3 and the emit signature string.
 */
package unnamed;

public final class EmitFunction extends FunctionAdapter implements Function3 {
    public static final EmitFunction INSTANCE = new EmitFunction(3, ArgsReceiver.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunction(int arity, Class receiverClass, String name, String signature, int flags) {
        super(arity, receiverClass, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        return ((ArgsReceiver) receiver).emit(value, (Continuation2) continuation);
    }
}
