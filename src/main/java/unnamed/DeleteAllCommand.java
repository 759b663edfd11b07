/*
 * Passes the range from 0 to commandContext.a.b() with an empty replacement to commandContext.d,
 * and treats every instance as equal to every other.
 */
package unnamed;

public final class DeleteAllCommand implements sm1 {
    @Override
    public final void a(tm1 commandContext) {
        commandContext.d(0, commandContext.a.b(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Hashes the class key from jc4.a, so all instances share one hash, which matches equals.
        return jc4.a(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
