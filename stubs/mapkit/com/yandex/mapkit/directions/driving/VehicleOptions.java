// Stand-in for Yandex MapKit's VehicleOptions (no registry here serves MapKit): accepted, not used for routing.
package com.yandex.mapkit.directions.driving;

public final class VehicleOptions {
    private VehicleType vehicleType;

    public VehicleType getVehicleType() { return vehicleType; }
    public VehicleOptions setVehicleType(VehicleType vehicleType) { this.vehicleType = vehicleType; return this; }
}
