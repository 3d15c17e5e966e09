# Fixpoint of the left-out list: compiles (tools/dev/fast_build.sh), adds every file with an error to
# the list, repeats until the rest compiles; writes /tmp/fast/lo.txt and reasons.json (first error).
import re, subprocess, os, sys, json
lo=set(); reasons={}
LOF=os.environ.get('LOF','/tmp/fast/lo.txt'); RF=os.environ.get('RF','/tmp/fast/reasons.json')
if os.path.exists(LOF):
    lo=set(open(LOF).read().split())
    reasons=json.load(open(RF))
def write():
    open('/tmp/fast/README.md','w').write(''.join(f'- `{p}`\n' for p in sorted(lo)))
    open(LOF,'w').write('\n'.join(sorted(lo)))
    json.dump(reasons, open(RF,'w'), indent=0)
P='/tmp/fast/app-src/'
def errs(f, java):
    out={}
    lines=open(f).read().split('\n')
    for i,l in enumerate(lines):
        m=re.match(r'^(/tmp/fast/app-src/\S+?\.(?:kt|java)):\d+(?::\d+)?: error: (.*)', l)
        if not m: continue
        p='src/main/java/'+m.group(1)[len(P):]
        msg=m.group(2)
        if java:
            for j in range(i+1, min(i+5,len(lines))):
                s=re.match(r'\s+symbol:\s+(.*)', lines[j])
                if s: msg+=': '+s.group(1); break
        out.setdefault(p, []).append(msg)
    return out
def pick(ms):
    for k in ("does not exist","cannot find symbol","Unresolved reference"):
        for m in ms:
            if k in m: return m
    return ms[0]
while True:
    write()
    env=dict(os.environ, README='/tmp/fast/README.md')
    subprocess.run(['bash',os.path.join(os.path.dirname(os.path.abspath(__file__)),'fast_build.sh'),'konly'],env=env,stdout=subprocess.DEVNULL)
    e=errs('/tmp/fast/kerr.txt', False)
    if 'error:' in open('/tmp/fast/kerr.txt').read() and not e:
        print('kotlin errors not attributable'); break
    if e:
        for p,ms in e.items(): reasons[p]=pick(ms)
        lo|=set(e); print('kotlin +',len(e),'total',len(lo)); continue
    write()
    subprocess.run(['bash',os.path.join(os.path.dirname(os.path.abspath(__file__)),'fast_build.sh')],env=env,stdout=subprocess.DEVNULL)
    e=errs('/tmp/fast/jerr.txt', True)
    if e:
        for p,ms in e.items(): reasons[p]=pick(ms)
        lo|=set(e); print('java +',len(e),'total',len(lo)); continue
    if 'error' in open('/tmp/fast/jerr.txt').read():
        print('java errors not attributable'); break
    print('clean; left out',len(lo)); break
write()
