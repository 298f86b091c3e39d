package app.command

/**
 * Command a binding adapter runs when the view acts: [execute] on a click, [execute] with the
 * value (e.g. the new text) when the view hands one over. Built from a Java lambda
 * ([BindingAction]), a Kotlin lambda, or a consumer of the value ([BindingConsumer]).
 */
class ReplyCommand<T> {

    private var action: (() -> Unit)? = null
    private var consumer: BindingConsumer<T>? = null

    constructor(action: BindingAction) {
        this.action = { action.call() }
    }

    constructor(action: () -> Unit) {
        this.action = action
    }

    constructor(consumer: BindingConsumer<T>) {
        this.consumer = consumer
    }

    /** Runs the action; a command built from a consumer does nothing here. */
    fun execute() {
        action?.invoke()
    }

    /** Hands the value to the consumer; a command built from an action does nothing here. */
    fun execute(parameter: T) {
        consumer?.call(parameter)
    }
}
