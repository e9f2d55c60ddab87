/*
 * Lets a coroutine context be carried inside another context, where it is found through the
 * companion Key.
 */
package network.client

import kotlin.coroutines.CoroutineContext

public class CallContextElement(public val callContext: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    public companion object Key : CoroutineContext.Key<CallContextElement>
}
