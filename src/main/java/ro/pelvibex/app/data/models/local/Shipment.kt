package ro.pelvibex.app.data.models.local

/**
 * Only carried along with the order details; no field of it is read.
 */
class Shipment
