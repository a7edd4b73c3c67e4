package unnamed;

/** Told which adapter position a gallery thumbnail was tapped at. */
public interface OnPhotoSelectedListener {
    void onPhotoSelected(int position);
}
