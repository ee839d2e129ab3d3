package ro.pelvibex.app.data.services.analytics.model

/**
 * Broad Event holder.
 * Definitions for supported events should implement this interface
 */
interface IEvent
