// Stand-in for Huawei HMS's Task (no registry here serves HMS): a task that never completes, so no listener
// is ever called.
package com.huawei.hmf.tasks;

public final class Task<T> {
    public interface OnSuccessListener<T> { void onSuccess(T result); }
    public interface OnFailureListener { void onFailure(Exception e); }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) { return this; }
    public Task<T> addOnFailureListener(OnFailureListener listener) { return this; }
}
