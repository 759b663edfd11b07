// Stand-in for Huawei HMS FusedLocationProviderClient (no registry here serves HMS): without HMS core nothing is
// delivered; every call returns a task that never completes.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;

public final class FusedLocationProviderClient {
    FusedLocationProviderClient() {}
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) { return new Task<>(); }
    public Task<Void> removeLocationUpdates(LocationCallback callback) { return new Task<>(); }
    public Task<Void> flushLocations() { return new Task<>(); }
    public Task<Location> getLastLocation() { return new Task<>(); }
}
