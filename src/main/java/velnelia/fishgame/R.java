package velnelia.fishgame;

public final class R {
}
