/*
 * An alias: OutcomeEmitter and FlowCombiner name the same class.
 */
package flows

typealias OutcomeEmitter = app.flow.FlowCombiner
